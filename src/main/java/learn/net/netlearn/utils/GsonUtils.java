/*
 * Wraps one shared Gson instance in methods that never throw. Serialization returns "" on failure,
 * and deserialization returns null. Exceptions are swallowed without logging, while Errors are
 * passed to ExceptionLogger. toJson simply forwards to toString, and the one-argument forms pass a
 * null type, so Gson uses the object's runtime class.
 */
package learn.net.netlearn.utils;

import logging.ExceptionLogger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class GsonUtils {
    /**
     * Shared by every call; Gson instances are thread-safe. Date fields are written and parsed in
     * the "yyyy-MM-dd HH:mm:ss" pattern.
     */
    public static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    public static String toJson(final Object object) {
        return toString(object);
    }

    public static String toJson(final Object object, final Type type) {
        return toString(object, type);
    }

    public static String toString(final Object object, final Type type) {
        String json="";
        try {
            // With no type, Gson takes the runtime class and loses generic parameters. Passing a
            // Type such as one for List<Foo> keeps them.
            if (type==null){
                json= GSON.toJson(object);
            }else {
                json= GSON.toJson(object, type);
            }
        } catch (Exception e) {
        } catch (Error err) {
            ExceptionLogger.log(err);
        }
        return json;
    }

    public static String toString(final Object object) {
        return toString(object, null);
    }

    public static <T> T fromJson(final String json, final Class<T> cls) {
        T t = null;
        try {
            // Gson returns null for a null json string, so a null result can mean null input as
            // well as a parse failure.
            t = GSON.fromJson(json, cls);
        } catch (Exception e) {
        } catch (Error err) {
            ExceptionLogger.log(err);
        }
        return t;
    }

    public static <T> T fromJson(final String json, final Type type) {
        T t = null;
        try {
            // The result is cast to whatever T the caller expects, so a Type that does not match T
            // fails at the caller's assignment rather than here.
            t = GSON.fromJson(json, type);
        } catch (Exception e) {
        } catch (Error err) {
            ExceptionLogger.log(err);
        }
        return t;
    }
}
