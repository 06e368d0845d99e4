package logging;

import android.util.Log;

/**
 * The app's one place for caught throwables: writes them with their stack trace to the Android log.
 */
public class ExceptionLogger {

    private static final String TAG = "ExceptionLogger";

    public static void log(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
