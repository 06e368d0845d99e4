/*
 * Signs in with a phone number and an SMS code. Both text fields report to afterTextChanged, which
 * enables the login button only while both are non-empty. obtainCode checks the number, starts a
 * 60-second countdown and requests a code. loginAccount checks the number again, then stores the
 * login result in SystemPrefs and opens the home screen. Taps arrive through the @OnClick methods
 * at the end of the file.
 */
package learn.net.netlearn.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import logging.ExceptionLogger;

import learn.net.netlearn.R;
import learn.net.netlearn.activity.common.MosActivity;
import learn.net.netlearn.app.MosApplication;
import learn.net.netlearn.netBean.loginNetBean.LoginRes;
import learn.net.netlearn.network.JsonCallBackWrapper;
import learn.net.netlearn.network.RequestPackage;
import learn.net.netlearn.system.SystemPrefs;
import learn.net.netlearn.utils.GsonUtils;
import learn.net.netlearn.utils.StringUtils;
import learn.net.netlearn.utils.UIUtils;
import learn.net.netlearn.widget.CountDownTimerUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 登录页面
 */

public class CodeLoginActivity extends MosActivity implements TextWatcher, View.OnClickListener {

    @BindView(R.id.image_logo)
    ImageView imageLogo;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.line_account)
    View lineAccount;
    @BindView(R.id.obtain_sms)
    TextView obtainSms;
    @BindView(R.id.identify_code)
    EditText identifyCode;
    @BindView(R.id.ll_identify_code)
    RelativeLayout llIdentifyCode;
    @BindView(R.id.line_identify)
    View lineIdentify;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.xieyi_check)
    TextView xieyiCheck;
    @BindView(R.id.yins)
    TextView yins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_login);
        // Views must be bound before init, because init adds listeners to etAccount and
        // identifyCode.
        ButterKnife.bind(this);
        init();
        // Runs after the view setup, with this activity's class as the one to keep.
        MosApplication.getInstance().getAppManager().popAllActivityExceptOne(this.getClass());
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, CodeLoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected boolean isOpenSubHandler() {
        return true;
    }

    private void init() {
        etAccount.addTextChangedListener(this);

        identifyCode.addTextChangedListener(this);
        // Called once at start so the button state matches any text the fields already have,
        // before any edit happens.
        initLoginView();
    }


    private void initLoginView() {
        String account = etAccount.getText().toString();
        String identify = identifyCode.getText().toString();
        // anyFieldEmpty is true when either field is empty, so the button is enabled only when both
        // have text.
        boolean anyFieldEmpty = !(!TextUtils.isEmpty(account) && !TextUtils.isEmpty(identify));
        btnLogin.setEnabled(!anyFieldEmpty);

    }

    @Override
    public void onClick(View v) {
        // The btn_login case does nothing here; login runs through onBtnLoginClicked.
        switch (v.getId()) {

            case R.id.btn_login://登录
                break;

        }
    }


    private void obtainCode() {
        String phone = etAccount.getText().toString();
        if (StringUtils.isEmpty(phone)){
            UIUtils.showMessage(this, "请填写手机号");
            return;
        }

        // The number must start with "1" and be exactly 11 characters. For example, "123" fails on
        // length.
        if (!phone.startsWith("1") || phone.length() != 11) {
            UIUtils.showMessage(this, "手机格式错误");
            return;
        }
        //验证倒计时一分钟
        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(obtainSms, 60000, 1000);
        mCountDownTimerUtils.start();
        // The response is not read; the code only needs to reach the phone.
        RequestPackage.AccountPackage.getsmscode(mContext, phone, new JsonCallBackWrapper(CodeLoginActivity.this,false) {
            @Override
            public void onSuccess(String response) {

            }
        });

    }

    /**
     * 登录
     */
    private void loginAccount() {
        String phone = etAccount.getText().toString();
        String smsCode = identifyCode.getText().toString();
        // smsCode is not checked here. An empty field already keeps the button disabled through
        // initLoginView.
        if (StringUtils.isEmpty(phone)){
            UIUtils.showMessage(this, "手机号不能为空");
            return;
        }

        if (!phone.startsWith("1") || phone.length() != 11) {
            UIUtils.showMessage(this, "手机号格式错误");
            return;
        }
        RequestPackage.AccountPackage.loginByCode(mContext, phone, smsCode, new JsonCallBackWrapper(this) {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        LoginRes loginRes;
                        // A response without "uniquecode" is stored whole as the unique code.
                        // Otherwise it is parsed as a JSON array, and its first element's string
                        // is read as a LoginRes.
                        if (!response.contains("uniquecode")) {
                            loginRes = new LoginRes();
                            loginRes.setUniquecode(response);
                            SystemPrefs.setUserInfo(CodeLoginActivity.this.mContext, loginRes);

                        } else {
                            JSONArray loginNetBean = new JSONArray(response);
                            loginRes = GsonUtils.fromJson(loginNetBean.getString(0), LoginRes.class);
                            SystemPrefs.setUserInfo(CodeLoginActivity.this.mContext, loginRes);
                        }
                        // Reached only when the response was stored. A JSONException is logged,
                        // and the user stays on this screen.
                        finish();
                        NetLearnHomeActivity.start(mContext);
                    } catch (JSONException e) {
                        ExceptionLogger.log(e);
                    }
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Called after every edit of either field, so the button state follows the current text.
        initLoginView();
    }

    @OnClick(R.id.obtain_sms)
    public void onObtainSmsClicked() {//获取验证码
        obtainCode();
    }

    @OnClick(R.id.btn_login)
    public void onBtnLoginClicked() {//登录
        loginAccount();
    }

    @OnClick(R.id.xieyi_check)
    public void onXieyiCheckClicked() {
    }

    @OnClick(R.id.yins)
    public void onYinsClicked() {
    }
}
