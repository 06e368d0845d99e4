// Stand-in for the media player library's Util: a plain stand-in written from this app's callers,
// not the library.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public final class Util {

    private Util() {
    }

    /**
     * The app name followed by the Android release, e.g. "learn.net.netlearn (Linux; Android 15)".
     */
    public static String getUserAgent(Context context, String appName) {
        return appName + " (Linux; Android " + Build.VERSION.RELEASE + ")";
    }

    /**
     * The content type by the extension when one is given (with or without its dot), otherwise by
     * the end of the uri's path: 0 for ".mpd" (DASH), 1 for ".ism"/".isml", also followed by
     * "/manifest" (SmoothStreaming), 2 for ".m3u8" (HLS), 3 for anything else. Case is ignored.
     */
    public static int inferContentType(Uri uri, String extension) {
        String name = TextUtils.isEmpty(extension) ? uri.getPath() : "." + extension;
        if (name == null) {
            return 3;
        }
        name = name.toLowerCase(Locale.US);
        if (name.endsWith(".mpd")) {
            return 0;
        } else if (name.endsWith(".ism") || name.endsWith(".isml")
                || name.endsWith(".ism/manifest") || name.endsWith(".isml/manifest")) {
            return 1;
        } else if (name.endsWith(".m3u8")) {
            return 2;
        }
        return 3;
    }
}
