// Stand-in for the media player library's SmoothStreaming downloader: a plain stand-in written from this app's
// callers, not the library. It downloads nothing.
package com.google.android.exoplayer2.source.smoothstreaming.offline;

import android.net.Uri;

import com.google.android.exoplayer2.offline.Downloader;
import com.google.android.exoplayer2.upstream.DataSource;

public class SsDownloader implements Downloader {
    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    public SsDownloader(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
