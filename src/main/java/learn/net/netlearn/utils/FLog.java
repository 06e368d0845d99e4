package learn.net.netlearn.utils;

import android.util.Log;

/**
 * Debug log lines of the app.
 */
public class FLog {

    private static final String TAG = "FLog";

    public static void e(String msg) {
        // Log.e refuses a null message, so null is written as "null".
        Log.e(TAG, String.valueOf(msg));
    }
}
