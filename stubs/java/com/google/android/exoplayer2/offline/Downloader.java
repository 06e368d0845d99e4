// Stand-in for the media player library's offline Downloader: a plain stand-in written from this
// app's callers, not the library.
package com.google.android.exoplayer2.offline;

public interface Downloader {
}
