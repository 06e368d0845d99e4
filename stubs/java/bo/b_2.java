// Stand-in for the media player library's SmoothStreaming downloader (named bo.b_2 as this app's
// callers name it): a plain stand-in written from those callers, not the library. It downloads
// nothing.
package bo;

import android.net.Uri;

import com.google.android.exoplayer2.offline.Downloader;
import com.google.android.exoplayer2.upstream.DataSource;

public class b_2 implements Downloader {
    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    public b_2(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
