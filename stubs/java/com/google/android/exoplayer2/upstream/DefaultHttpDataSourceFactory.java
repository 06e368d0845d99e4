// Stand-in for the media player library's DefaultHttpDataSourceFactory: a plain stand-in written
// from this app's callers, not the library. It only keeps what it was built with.
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSourceFactory implements HttpDataSource.Factory {
    private final String userAgent;
    private final TransferListener<? super DataSource> listener;

    public DefaultHttpDataSourceFactory(String userAgent, TransferListener<? super DataSource> listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }
}
