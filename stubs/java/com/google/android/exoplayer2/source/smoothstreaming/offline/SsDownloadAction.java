// Stand-in for the media player library's SmoothStreaming download action: a plain stand-in written from this
// app's callers, not the library.
package com.google.android.exoplayer2.source.smoothstreaming.offline;

import com.google.android.exoplayer2.offline.DownloadAction;

public class SsDownloadAction extends DownloadAction {
    public static final Deserializer DESERIALIZER = new Deserializer();
}
