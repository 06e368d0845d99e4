// Stand-in for the media player library's progressive downloader (named j_2 as this app's callers
// name it): a plain stand-in written from those callers, not the library. It downloads nothing.
package com.google.android.exoplayer2.offline;

import android.net.Uri;

public class j_2 implements Downloader {
    private final Uri uri;

    public j_2(Uri uri) {
        this.uri = uri;
    }
}
