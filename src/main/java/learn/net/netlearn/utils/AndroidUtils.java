/*
 * Static helpers that read from a Context: the screen height in pixels from the display metrics, a
 * dp-to-px conversion passed on to UIUtils, and whether a network is connected.
 */
package learn.net.netlearn.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AndroidUtils {

    /**
     * Screen height in px.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float dipTopx(Context context, float dip) {
        return UIUtils.convertDpToPixel(context, dip);
    }

    /**
     * True when the active network is connected.
     */
    public static boolean networkIsAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, so that case returns false
        // before isConnected is asked.
        return info != null && info.isConnected();
    }
}
