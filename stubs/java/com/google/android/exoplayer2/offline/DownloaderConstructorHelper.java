// Stand-in for the media player library's offline DownloaderConstructorHelper: a plain stand-in
// written from this app's callers, not the library. It only keeps what it was built with.
package com.google.android.exoplayer2.offline;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.File;

public class DownloaderConstructorHelper {
    private final File cache;
    private final HttpDataSource.Factory upstreamFactory;

    /**
     * cache is the download cache folder.
     */
    public DownloaderConstructorHelper(File cache, HttpDataSource.Factory upstreamFactory) {
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
    }
}
