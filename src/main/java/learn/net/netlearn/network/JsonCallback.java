/*
 * Stages of one HttpUitl request: start, success with the unwrapped data text, error with a
 * message, and completion.
 */
package learn.net.netlearn.network;

import learn.net.netlearn.network.okgo.request.base.Request;

public interface JsonCallback {

    //开始
    void onstart(Request<String, ? extends Request> request);

    //成功
    void onSuccess(String response);

    //失败
    void onError(String error);

    //完成
    void onComplete();

}
