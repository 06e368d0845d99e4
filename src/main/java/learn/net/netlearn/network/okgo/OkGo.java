package learn.net.netlearn.network.okgo;

import learn.net.netlearn.network.okgo.request.GetRequest;
import learn.net.netlearn.network.okgo.request.PostRequest;

/**
 * Entry point of the app's HTTP client: builds GET/POST requests sent through OkHttp.
 */
public class OkGo {

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
