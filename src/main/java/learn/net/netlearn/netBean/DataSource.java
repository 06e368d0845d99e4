package learn.net.netlearn.netBean;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import chuangyuan.ycj.videolibrary.listener.DataSourceListener;

/**
 * The player's data source: lessons are read over HTTP with this app's user agent.
 */
public class DataSource implements DataSourceListener {
    private final Context context;

    public DataSource(Context context) {
        this.context = context;
    }

    @Override
    public com.google.android.exoplayer2.upstream.DataSource.Factory getDataSourceFactory() {
        return new DefaultHttpDataSourceFactory(Util.getUserAgent(context, context.getPackageName()), null);
    }
}
