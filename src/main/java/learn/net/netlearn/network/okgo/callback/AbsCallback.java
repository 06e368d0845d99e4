package learn.net.netlearn.network.okgo.callback;

import learn.net.netlearn.network.okgo.convert.Converter;
import learn.net.netlearn.network.okgo.model.Response;
import learn.net.netlearn.network.okgo.request.base.Request;

/**
 * Request callback; every method is called on the main thread except convertResponse,
 * which is only used when the request has no converter of its own.
 */
public abstract class AbsCallback<T> implements Converter<T> {

    public abstract void onStart(Request<T, ? extends Request> request);

    public abstract void onSuccess(Response<T> response);

    /** Failure or non-2xx status; does nothing unless overridden. */
    public void onError(Response<T> response) {
    }

    /** Called last, after onSuccess or onError. */
    public abstract void onFinish();
}
