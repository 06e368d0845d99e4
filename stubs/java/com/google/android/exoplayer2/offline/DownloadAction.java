// Stand-in for the media player library's offline DownloadAction: a plain stand-in written from this
// app's callers, not the library.
package com.google.android.exoplayer2.offline;

public abstract class DownloadAction {

    /**
     * Reads back one type of action; each format has one instance.
     */
    public static class Deserializer {
    }
}
