/*
 * Sets up a lazily created singleton that owns one library DownloadManager and one
 * TrackedDownloadManager. Both are built once by initialize, and both can read back the same four
 * kinds of stored download action. The tracker is added as a listener on the manager, so manager
 * events reach it. The getters return the inherited fields, which stay null until initialize has
 * run.
 */
package download;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.exoplayer2.offline.DownloadAction;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;
import com.google.android.exoplayer2.offline.ProgressiveDownloadAction;
import com.google.android.exoplayer2.source.dash.offline.DashDownloadAction;
import com.google.android.exoplayer2.source.hls.offline.HlsDownloadAction;
import com.google.android.exoplayer2.source.smoothstreaming.offline.SsDownloadAction;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;

import downloader.DownloadProvider;
import downloader.DownloadTracker;

import java.io.File;

public class OfflineDownloads extends DownloadProvider {

    /**
     * Both managers share this list, so each can restore DASH, HLS, SmoothStreaming and
     * progressive actions from its action file; a kind left out here could not be read back.
     */
    private static final DownloadAction.Deserializer[] downloadTypes = new DownloadAction.Deserializer[]{
            DashDownloadAction.DESERIALIZER, HlsDownloadAction.DESERIALIZER, SsDownloadAction.DESERIALIZER,
            ProgressiveDownloadAction.DESERIALIZER
    };

    @Override
    public DownloadTracker getManager() {
        return getTrackedDownloadManager();
    }

    public static OfflineDownloads getInstance() {
        return Holder.instance;
    }

    @Override
    public HttpDataSource.Factory createHttpDataSourceFactory(
            TransferListener<? super DataSource> listener) {
        // Reads userAgent, so it yields the app's agent only after initialize has set that field.
        return new DefaultHttpDataSourceFactory(userAgent, listener);
    }

    @Override
    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    public TrackedDownloadManager getTrackedDownloadManager() {
        // Narrows the inherited field to the concrete type; it returns null before initialize has
        // run.
        return (TrackedDownloadManager) trackedDownloadManager;
    }

    @Override
    public synchronized void initialize(
            @NonNull Context context, @NonNull Class<? extends DownloadService> downloadServiceClass) {
        appContext = context.getApplicationContext();
        // This must come before the data source factory is built below, because
        // createHttpDataSourceFactory reads this value.
        userAgent = Util.getUserAgent(context, context.getPackageName());
        // The context and user agent are refreshed on every call, but the managers are built only
        // on the first. The null check guards them, and synchronized stops two threads from both
        // seeing null and building two sets.
        if (downloadManager == null) {
            DownloaderConstructorHelper constructorHelper =
                    new DownloaderConstructorHelper(getDownloadCache(), createHttpDataSourceFactory(null));
            // Pending actions are kept in an actions file under the download directory, apart from
            // the tracker's tracked_actions file, so the two never overwrite each other's records.
            downloadManager = new DownloadManager(constructorHelper, 2, 5, new File(getDownloadDirectory(), "actions"), downloadTypes);
            trackedDownloadManager =
                    new TrackedDownloadManager(context, buildDataSourceFactory(context, null),
                            new File(getDownloadDirectory(), "tracked_actions"), downloadTypes, downloadServiceClass);
            // Without this registration the tracker would not learn of download state changes made
            // by the manager.
            downloadManager.addListener(trackedDownloadManager);
        }
    }

    /**
     * The JVM creates the instance when getInstance first touches Holder, and class initialization
     * makes that happen once even under concurrent calls.
     */
    private static class Holder {
        static OfflineDownloads instance = new OfflineDownloads();
    }
}
