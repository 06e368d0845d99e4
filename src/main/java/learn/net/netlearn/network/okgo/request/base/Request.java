/*
 * Shared engine of GET and POST. Callers chain params() and converter(), then call execute with a
 * callback. execute runs onStart and the request build on the main thread and enqueues the call on
 * one OkHttpClient shared by all requests. A 2xx body is converted on OkHttp's thread, and the
 * outcome is posted back to the main thread through deliver, which always ends with onFinish.
 * Subclasses supply only generateRequest.
 */
package learn.net.netlearn.network.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import learn.net.netlearn.network.okgo.callback.AbsCallback;
import learn.net.netlearn.network.okgo.convert.Converter;
import learn.net.netlearn.network.okgo.model.HttpParams;
import learn.net.netlearn.network.okgo.model.Response;
import learn.net.netlearn.network.okgo.utils.OkLogger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

/**
 * Base of GET/POST requests: holds url, params and converter, and sends the call through OkHttp,
 * delivering every callback on the main thread.
 */
public abstract class Request<T, R extends Request> {

    /**
     * Static, so every request shares one connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    protected String url;
    /**
     * Starts empty, so generateRequest can iterate it even when params() is never called.
     */
    protected HttpParams params = new HttpParams();
    /**
     * When null, the callback's own convertResponse converts the body.
     */
    private Converter<T> converter;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        // Replaces the whole parameter set rather than merging into it. The cast to R keeps
        // chained calls typed as the subclass.
        this.params = params;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    protected abstract okhttp3.Request generateRequest();

    /** Sends the request asynchronously: onStart, then onSuccess or onError, then onFinish. */
    public void execute(final AbsCallback<T> callback) {
        // Bound to the main looper. It is used both to start the request and to deliver every
        // result.
        final Handler handler = new Handler(Looper.getMainLooper());
        Runnable start = new Runnable() {
            @Override
            public void run() {
                // onStart runs before generateRequest, so a change made to the request here, such
                // as new params, still reaches the built call.
                callback.onStart(Request.this);
                okhttp3.Request request = generateRequest();
                OkLogger.d("--> " + request.method() + " " + request.url());
                // enqueue returns at once, and OkHttp calls onFailure or onResponse on its own
                // background thread.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        OkLogger.e("<-- HTTP FAILED " + call.request().url() + " : " + e);
                        OkLogger.printStackTrace(e);
                        deliver(handler, callback, false, null);
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response response) {
                        OkLogger.d("<-- " + response.code() + " " + call.request().url());
                        // For a non-2xx status the body is closed unread, and onError receives a
                        // null body.
                        if (!response.isSuccessful()) {
                            response.close();
                            deliver(handler, callback, false, null);
                            return;
                        }
                        T body;
                        try {
                            // Conversion runs on the background thread, using the request's
                            // converter when set and otherwise the callback.
                            body = converter != null ? converter.convertResponse(response) : callback.convertResponse(response);
                        } catch (Throwable e) {
                            OkLogger.e("<-- convert failed " + call.request().url() + " : " + e);
                            OkLogger.printStackTrace(e);
                            deliver(handler, callback, false, null);
                            return;
                        } finally {
                            // The response is closed on both paths, so a converter must read the
                            // body fully before returning, as StringConvert's string() does.
                            response.close();
                        }
                        deliver(handler, callback, true, body);
                    }
                });
            }
        };
        // On the main thread, onStart runs before execute returns; from any other thread it is
        // posted to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            handler.post(start);
        }
    }

    /**
     * A single posted task runs either onSuccess or onError, then onFinish. onFinish runs in a
     * finally block, so it runs even if the first callback throws, and the exception still
     * propagates on the main thread.
     */
    private static <T> void deliver(Handler handler, final AbsCallback<T> callback, final boolean success, final T body) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (success) {
                        // The body can still be null here if the converter returned null.
                        callback.onSuccess(new Response<>(body));
                    } else {
                        // Every caller on the failure path passes null, so onError never receives
                        // a body.
                        callback.onError(new Response<>(body));
                    }
                } finally {
                    callback.onFinish();
                }
            }
        });
    }
}
