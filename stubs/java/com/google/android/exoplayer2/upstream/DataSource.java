// Stand-in for the media player library's upstream DataSource: a plain stand-in written from this
// app's callers, not the library.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
