// Stand-in for the download helper library's DownloadProvider, the base of download.OfflineDownloads:
// a plain stand-in written from this app's callers, not the library.
package downloader;

import android.content.Context;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.File;

public abstract class DownloadProvider {
    protected Context appContext;
    protected String userAgent;
    protected DownloadManager downloadManager;
    protected DownloadTracker trackedDownloadManager;

    public abstract void initialize(Context context, Class<? extends DownloadService> downloadServiceClass);

    public abstract DownloadManager getDownloadManager();

    public abstract DownloadTracker getManager();

    public abstract HttpDataSource.Factory createHttpDataSourceFactory(TransferListener<? super DataSource> listener);

    /**
     * The download cache folder, inside the download directory. Nothing is created on disk.
     */
    protected File getDownloadCache() {
        return new File(getDownloadDirectory(), "cache");
    }

    /**
     * A folder under the app's files. Nothing is created on disk.
     */
    protected File getDownloadDirectory() {
        return new File(appContext.getFilesDir(), "downloads");
    }

    /**
     * The factory media is read through: the HTTP factory of createHttpDataSourceFactory.
     */
    protected DataSource.Factory buildDataSourceFactory(Context context, TransferListener<? super DataSource> listener) {
        return createHttpDataSourceFactory(listener);
    }
}
