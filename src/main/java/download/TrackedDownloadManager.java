/*
 * Gives the inherited tracker a downloader for a media URI, choosing the downloader class from the
 * content type that Util.inferContentType derives from the URI and extension. The constructor only
 * forwards its arguments to DownloadTracker.
 */
package download;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.offline.DownloadAction;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.offline.Downloader;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.source.dash.offline.DashDownloader;
import com.google.android.exoplayer2.source.hls.offline.HlsDownloader;
import com.google.android.exoplayer2.source.smoothstreaming.offline.SsDownloader;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;

import downloader.DownloadTracker;

import java.io.File;

public class TrackedDownloadManager extends DownloadTracker {

    public TrackedDownloadManager(
            Context context,
            DataSource.Factory dataSourceFactory,
            File actionFile,
            DownloadAction.Deserializer[] downloadTypes,
            Class<? extends DownloadService> trackedDownloadServiceClass) {
        super(context, dataSourceFactory, actionFile, downloadTypes, trackedDownloadServiceClass);
    }

    @Override
    protected Downloader createDownloader(Uri uri, String extension) {
        // The integer returned here picks one of four downloaders below. The segmented formats get
        // the shared data source factory, while the progressive one is built from the URI alone.
        int type = Util.inferContentType(uri, extension);
        switch (type) {
            case 0:
                return new DashDownloader(uri, dataSourceFactory);
            case 2:
                return new HlsDownloader(uri, dataSourceFactory);
            case 1:
                return new SsDownloader(uri, dataSourceFactory);
            case 3:
                return new ProgressiveDownloader(uri);
            default:
                // Any other value fails at once instead of returning null, so callers never
                // receive a missing downloader.
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }
}
