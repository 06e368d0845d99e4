package learn.net.netlearn.network.okgo.convert;

/**
 * Turns an OkHttp response into the request's result type.
 */
public interface Converter<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;
}
