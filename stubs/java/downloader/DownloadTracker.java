// Stand-in for the download helper library's DownloadTracker, the base of
// download.TrackedDownloadManager: a plain stand-in written from this app's callers, not the library.
package downloader;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.offline.DownloadAction;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.offline.Downloader;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.File;

/**
 * Listens to a DownloadManager; subclasses pick the downloader for a media uri.
 */
public abstract class DownloadTracker implements DownloadManager.Listener {
    protected final DataSource.Factory dataSourceFactory;

    public DownloadTracker(Context context, DataSource.Factory dataSourceFactory, File actionFile,
                           DownloadAction.Deserializer[] deserializers,
                           Class<? extends DownloadService> downloadServiceClass) {
        this.dataSourceFactory = dataSourceFactory;
    }

    protected abstract Downloader createDownloader(Uri uri, String extension);
}
