/*
 * Sends GET and POST requests through the bundled OkGo client and turns the raw response text into
 * calls on a JsonCallback. upString and upPosString each build a request for the URL and hand it
 * to a private helper. The helper attaches the params, sets a StringConvert converter and forwards
 * the start and finish hooks straight to the callback. In the success hook it checks the body. An
 * empty body, an unparseable body or a non-zero error code becomes onError with a message. A zero
 * code passes the envelope's "data" text, or an empty string, to onSuccess.
 */
package learn.net.netlearn.network;

import android.content.Context;
import android.content.Intent;

import logging.ExceptionLogger;

import java.io.File;

import learn.net.netlearn.activity.login.CodeLoginActivity;
import learn.net.netlearn.network.okgo.OkGo;
import learn.net.netlearn.network.okgo.callback.AbsCallback;
import learn.net.netlearn.network.okgo.convert.StringConvert;
import learn.net.netlearn.network.okgo.model.HttpParams;
import learn.net.netlearn.network.okgo.model.Response;
import learn.net.netlearn.network.okgo.request.GetRequest;
import learn.net.netlearn.network.okgo.request.PostRequest;
import learn.net.netlearn.network.okgo.request.base.Request;
import learn.net.netlearn.system.SystemPrefs;
import learn.net.netlearn.utils.StringUtils;
import learn.net.netlearn.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUitl {



    /**
     * post方式的json字符串数据请求
     */
    public static void upPosString(final Context context, final HttpParams params, String url, final JsonCallback callback) {
        PostRequest request = OkGo.post(url);
        requestPosUrl(context, params, callback, request);
    }


    /**
     * Parses the JSON envelope only when the raw text contains "errcode", so success and failure
     * here depend on a text search before any parsing.
     */
    private static void requestPosUrl(Context context, HttpParams params, final JsonCallback callback, PostRequest request) {
        request.params(params).converter(new StringConvert())
                .execute(new AbsCallback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // Forwarded before any result arrives, so a callback such as
                        // JsonCallBackWrapper can show its loading dialog.
                        callback.onstart(request);
                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return null;
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                            // A null response and an empty body both map to the generic message
                            // "未知错误", the same text used for parse failures. The caller cannot
                            // tell these cases apart from the message.
                            if (response == null) {
                                callback.onError("未知错误");
                                return;
                            }
                            String data = response.body();
                            if (StringUtils.isEmpty(data)) {
                                callback.onError("未知错误");
                                return;
                            }
                            // 不含errcode的响应原样返回
                            if (data.contains("errcode")) {
                                try {
                                    JSONObject obj = new JSONObject(data);
                                    if (obj == null) {
                                        callback.onError("未知错误");
                                        return;
                                    }
                                    // getInt and getString throw JSONException when "errcode" or
                                    // "msg" is absent or unconvertible. The catch below turns that
                                    // into the generic error.
                                    int code = obj.getInt("errcode");
                                    String msg = obj.getString("msg");
                                    // Example: {"errcode":0,"msg":"ok","data":"abc"} leads to
                                    // onSuccess("abc"), while {"errcode":3,"msg":"bad"} leads to
                                    // onError("bad").
                                    if (code != 0) {
                                        //返回失败
                                        callback.onError(msg);
                                    } else {
                                        //返回成功
                                        data = "";
                                        // A missing key and a JSON null both leave data as "", so
                                        // this branch never passes null to onSuccess.
                                        if (!obj.isNull("data")) {
                                            data = obj.getString("data");
                                        }
                                        callback.onSuccess(data);
                                    }
                                } catch (JSONException e) {
                                   ExceptionLogger.log(e);
                                   callback.onError("未知错误");
                                }
                            } else {
                                callback.onSuccess(data);
                            }
                        }

                    @Override
                    public void onFinish() {
                        callback.onComplete();
                    }
                });
    }

    /**
     * 得到返回数据数据[get请求]
     */
    public static void upString(final Context context, final HttpParams params,
                                String url, final JsonCallback back) {
        // GET variant. Unlike the POST path, every reply must be a JSON object envelope to reach
        // onSuccess.
        GetRequest request = OkGo.get(url);
        requestUrl(context, params, back, request);
    }

    /**
     * Parses the body unconditionally, so any non-JSON body is reported through onError, even a
     * plain-text reply the server meant as success.
     */
    private static void requestUrl(final Context context, HttpParams params, final JsonCallback back, GetRequest request) {

        request.params(params).converter(new StringConvert())
                .execute(new AbsCallback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        back.onstart(request);
                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return null;
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        if (response == null) {
                            back.onError("未知错误");
                            return;
                        }
                        String data = response.body();
                        if (StringUtils.isEmpty(data)) {
                            back.onError("未知错误");
                            return;
                        }
                        JSONObject obj = null;
                        try {
                            // A parse failure is logged and reported, and the method returns
                            // before any code lookup.
                            obj = new JSONObject(data);
                        } catch (JSONException e) {
                            ExceptionLogger.log(e);
                            back.onError("未知错误");
                            return;
                        }
                        if (obj == null) {
                            back.onError("未知错误");
                            return;
                        }
                        int code = 0;
                        try {
                            // Same envelope rules as the POST path. A non-zero errcode calls
                            // onError(msg). Zero calls onSuccess with the "data" text, or "" when
                            // data is missing or null.
                            code = obj.getInt("errcode");
                            String msg = obj.getString("msg");
                            if (code != 0) {
                                //返回失败
                                back.onError(msg);
                            } else {
                                //返回成功
                                data = "";
                                if (!obj.isNull("data")) {
                                    data = obj.getString("data");
                                }
                                back.onSuccess(data);
                            }
                        } catch (JSONException e) {
                            ExceptionLogger.log(e);
                            back.onError("未知错误");
                        }
                    }

                    @Override
                    public void onFinish() {
                        back.onComplete();
                    }
                });
    }


    public static void upFile(final Context context, final HttpParams params, final File file, String url, final JsonCallback callback) {
    }


    /**
     * Reads a different envelope from the other helpers. The keys are "code" and "msg", and
     * success is code 1, not 0. On success the server's msg is also shown to the user.
     */
    private static void requestFileUrl(final Context context, HttpParams options, final JsonCallback back, PostRequest request) {
        request.params(options).converter(new StringConvert())
                .execute(new AbsCallback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        back.onstart(request);
                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return null;
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response == null) {
                            back.onError("未知错误");
                            return;
                        }
                        String data = response.body();

                        if (StringUtils.isEmpty(data)) {
                            back.onError("未知错误");
                            return;
                        }
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(data);
                        } catch (JSONException e) {
                            ExceptionLogger.log(e);
                            back.onError("未知错误");
                            return;
                        }
                        if (obj == null) {
                            back.onError("未知错误");
                            return;
                        }
                        int code = 0;
                        try {
                            code = obj.getInt("code");
                            String msg = obj.getString("msg");
                            if (code != 1) {
                                //code=1001 && msg=验证token失败-->重新登陆
                                if (code == 1001 && "验证token失败".equals(msg)) {
                                    context.startActivity(new Intent(context, CodeLoginActivity.class));
                                    SystemPrefs.rest(context);
                                } else {
                                    //返回失败
                                    back.onError(msg);
                                }
                            } else {
                                // Shown just before onSuccess for code 1, using the same msg field
                                // that a failure would carry.
                                UIUtils.showMessage(context, msg);
                                //返回成功
                                data = "";
                                if (!obj.isNull("data")) {
                                    data = obj.getString("data");
                                }
                                back.onSuccess(data);
                            }
                        } catch (JSONException e) {
                            ExceptionLogger.log(e);
                            back.onError("未知错误");
                        }
                    }

                    @Override
                    public void onFinish() {
                        back.onComplete();
                    }
                });

    }
}
