// Stand-in for the media player library's offline ProgressiveDownloadAction: a plain stand-in
// written from this app's callers, not the library.
package com.google.android.exoplayer2.offline;

public class ProgressiveDownloadAction extends DownloadAction {
    public static final Deserializer DESERIALIZER = new Deserializer();
}
