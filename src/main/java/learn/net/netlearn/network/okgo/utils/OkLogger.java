/*
 * Static gate in front of Android's Log: each level method logs only while the shared enable flag
 * is true, and the one-argument forms use the shared tag, which starts as "OkGo". debug sets both
 * the tag and the flag for all later calls.
 */
package learn.net.netlearn.network.okgo.utils;

import android.util.Log;

import logging.ExceptionLogger;

public class OkLogger {

    private static String tag = "OkGo";
    private static boolean isLogEnable = true;

    /**
     * Passes the stored tag back in, so only the flag changes.
     */
    public static void debug(boolean isDebug) {
        debug(tag, isDebug);
    }

    public static void debug(String tag, boolean isDebug) {
        OkLogger.tag = tag;
        isLogEnable = isDebug;
    }

    public static void v(String msg) {
        v(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (isLogEnable) Log.v(tag, msg);
    }

    public static void d(String msg) {
        d(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (isLogEnable) Log.d(tag, msg);
    }

    public static void i(String msg) {
        i(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (isLogEnable) Log.i(tag, msg);
    }

    public static void w(String msg) {
        w(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (isLogEnable) Log.w(tag, msg);
    }

    public static void e(String msg) {
        e(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isLogEnable) Log.e(tag, msg);
    }

    /**
     * A null throwable is dropped; any other goes to ExceptionLogger rather than Log, still only
     * while logging is on.
     */
    public static void printStackTrace(Throwable e) {
        if (isLogEnable && e != null) ExceptionLogger.log(e);
    }
}
