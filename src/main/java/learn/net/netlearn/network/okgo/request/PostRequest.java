/*
 * Builds the POST form of a request. generateRequest adds each param, in put order, to a
 * URL-encoded form body sent to the url as given.
 */
package learn.net.netlearn.network.okgo.request;

import java.util.Map;

import learn.net.netlearn.network.okgo.request.base.Request;
import okhttp3.FormBody;

/**
 * POST request: the params go as a URL-encoded form body.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        // FormBody percent-encodes names and values and sends them as
        // application/x-www-form-urlencoded.
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.getUrlParams().entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        // Request.Builder.url throws IllegalArgumentException if the string is not a valid http or
        // https url.
        return new okhttp3.Request.Builder().url(url).post(body.build()).build();
    }
}
