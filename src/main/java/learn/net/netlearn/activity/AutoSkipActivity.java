/*
 * Decides, once the window is attached, which screen the app opens on and then closes itself. A
 * stored user record with a non-empty unique code goes to the home screen. Otherwise the stored
 * first-start flag chooses between the guide page and the code-login screen. Each branch finishes
 * this activity after starting the next screen.
 */
package learn.net.netlearn.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import learn.net.netlearn.R;
import learn.net.netlearn.activity.common.MosActivity;
import learn.net.netlearn.activity.login.CodeLoginActivity;
import learn.net.netlearn.activity.login.NetLearnHomeActivity;
import learn.net.netlearn.activity.login.VersionChangedPageActivity;
import learn.net.netlearn.netBean.loginNetBean.LoginRes;
import learn.net.netlearn.system.SystemPrefs;
import learn.net.netlearn.utils.FLog;

public class AutoSkipActivity extends MosActivity {

    private Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autoskip);
    }

    @Override
    public void onAttachedToWindow() {
        // Routing runs here rather than in onCreate, so it starts only once the layout's window is
        // attached; getIntentInfo and init run in that order.
        super.onAttachedToWindow();
        getIntentInfo();
        init();
    }

    @Override
    protected int getStatusBarColor() {
        return -1;
    }

    private void getIntentInfo() {
        if (getIntent() == null) {
            return;
        }
    }

    private void init() {
        updateVersion();
        showFistStartGuide();
    }

    /**
     * 已登录进入首页；否则第一次进来显示引导界面，不是则进入登录界面
     */
    private void showFistStartGuide() {
        // The logged-in check comes first, so the first-start flag only matters when no usable
        // user record is stored; e.g. a stored record whose unique code is empty is treated like
        // no record at all.
        FLog.e("" + SystemPrefs.getIsFirstStartGuide(mContext));
        LoginRes info = SystemPrefs.readUserInfo(mContext);
        if (null != info && !TextUtils.isEmpty(info.getUniquecode())) {
            startActivity(new Intent(this, NetLearnHomeActivity.class));
            finish();
        } else if (SystemPrefs.getIsFirstStartGuide(mContext)) {
            // The guide page is opened through its own static open helper and not through a plain
            // Intent.
            gotoGuide();
            finish();
        } else {
            startActivity(new Intent(this, CodeLoginActivity.class));
            finish();
        }
    }

    private void gotoGuide() {
        VersionChangedPageActivity.open(AutoSkipActivity.this);
    }


    private void updateVersion() {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 跳转到登陆界面
     */
    private void gotoLogin() {
        startActivity(new Intent(this, CodeLoginActivity.class));
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen directly and returns true so the key counts as consumed; any
        // other key goes to the superclass, whose return value is passed on.
        boolean bHandle = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            bHandle = true;
        } else {
            bHandle = super.onKeyDown(keyCode, event);
        }
        return bHandle;
    }
}
