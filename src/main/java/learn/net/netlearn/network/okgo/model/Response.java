package learn.net.netlearn.network.okgo.model;

/**
 * Result handed to the callbacks; body() is the converted response body (null on failure).
 */
public class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
