/*
 * Builds the GET form of a request. generateRequest starts from the base url and appends each
 * param as a query parameter, in the order the params were put.
 */
package learn.net.netlearn.network.okgo.request;

import java.util.Map;

import learn.net.netlearn.network.okgo.request.base.Request;
import okhttp3.HttpUrl;

/**
 * GET request: the params go URL-encoded into the query string.
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        // HttpUrl.get throws IllegalArgumentException for a url it cannot parse. Any query the url
        // already has is kept, and OkHttp encodes the added names and values.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.getUrlParams().entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return new okhttp3.Request.Builder().url(builder.build()).get().build();
    }
}
