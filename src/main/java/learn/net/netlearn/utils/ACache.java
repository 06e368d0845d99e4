package learn.net.netlearn.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import logging.ExceptionLogger;

/**
 * A small key/value store: one file per key in the folder "ACache" of the app's cache dir.
 */
public class ACache {

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new ACache(dir);
    }

    /**
     * Replaces the key's value. A null value is stored as "".
     */
    public void put(String key, String value) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(cacheDir, String.valueOf(key.hashCode())), false);
            out.write((value == null ? "" : value).getBytes("UTF-8"));
        } catch (IOException e) {
            ExceptionLogger.log(e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    ExceptionLogger.log(e);
                }
            }
        }
    }
}
