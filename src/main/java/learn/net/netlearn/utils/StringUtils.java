package learn.net.netlearn.utils;

import java.net.MalformedURLException;
import java.net.URL;

import logging.ExceptionLogger;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * The path part of a url: "http://h/img/a.png" gives "/img/a.png". The query is not part of
     * it. A string that is no url comes back unchanged.
     */
    public static String getUrlFilePath(String url) {
        try {
            return new URL(url).getPath();
        } catch (MalformedURLException e) {
            ExceptionLogger.log(e);
            return url;
        }
    }
}
