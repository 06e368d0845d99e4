// Stand-in for the video player library's data-source type, which the player manager takes: a plain
// stand-in written from this app's callers, not the library.
package chuangyuan.ycj.videolibrary.listener;

import com.google.android.exoplayer2.upstream.DataSource;

public interface DataSourceListener {
    /**
     * The upstream factory that media is read through.
     */
    DataSource.Factory getDataSourceFactory();
}
