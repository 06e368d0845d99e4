// Stand-in for the media player library's DASH downloader: a plain stand-in written from this app's
// callers, not the library. It downloads nothing.
package com.google.android.exoplayer2.source.dash.offline;

import android.net.Uri;

import com.google.android.exoplayer2.offline.Downloader;
import com.google.android.exoplayer2.upstream.DataSource;

public class DashDownloader implements Downloader {
    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    public DashDownloader(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
