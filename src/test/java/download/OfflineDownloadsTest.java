/*
 * Checks on a Robolectric application that OfflineDownloads.initialize creates a DownloadManager
 * and a TrackedDownloadManager and keeps the same ones on a repeated call, and that
 * TrackedDownloadManager.createDownloader picks the ExoPlayer downloader class by media type.
 */
package download;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.source.dash.offline.DashDownloader;
import com.google.android.exoplayer2.source.hls.offline.HlsDownloader;
import com.google.android.exoplayer2.source.smoothstreaming.offline.SsDownloader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The offline download set-up and TrackedDownloadManager's choice of downloader. */
@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadsTest {

    @Test
    public void initializeGivesBothManagersAndTheDownloaderFollowsTheMediaType() {
        Context context = RuntimeEnvironment.getApplication();
        OfflineDownloads downloads = OfflineDownloads.getInstance();
        // The ExoPlayer base DownloadService class is passed, as the test only inspects the
        // managers.
        downloads.initialize(context, DownloadService.class);
        DownloadManager manager = downloads.getDownloadManager();
        TrackedDownloadManager tracked = downloads.getTrackedDownloadManager();
        assertNotNull(manager);
        assertNotNull(tracked);
        // getManager and getTrackedDownloadManager return the same object.
        assertSame(tracked, downloads.getManager());
        // a second initialize keeps the managers
        downloads.initialize(context, DownloadService.class);
        assertSame(manager, downloads.getDownloadManager());
        assertSame(tracked, downloads.getManager());

        // With a null extension the type comes from the uri's suffix: .mpd gives DASH, .m3u8 HLS,
        // .ism SmoothStreaming, and .mp4 falls to the progressive downloader.
        assertTrue(tracked.createDownloader(Uri.parse("a.mpd"), null) instanceof DashDownloader);
        assertTrue(tracked.createDownloader(Uri.parse("a.m3u8"), null) instanceof HlsDownloader);
        assertTrue(tracked.createDownloader(Uri.parse("a.ism"), null) instanceof SsDownloader);
        assertTrue(tracked.createDownloader(Uri.parse("a.mp4"), null) instanceof ProgressiveDownloader);
        // a given extension decides over the uri
        assertTrue(tracked.createDownloader(Uri.parse("a.mp4"), "m3u8") instanceof HlsDownloader);
    }
}
