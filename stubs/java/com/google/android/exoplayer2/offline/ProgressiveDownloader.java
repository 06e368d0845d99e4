// Stand-in for the media player library's progressive downloader: a plain stand-in written from
// this app's callers, not the library. It downloads nothing.
package com.google.android.exoplayer2.offline;

import android.net.Uri;

public class ProgressiveDownloader implements Downloader {
    private final Uri uri;

    public ProgressiveDownloader(Uri uri) {
        this.uri = uri;
    }
}
