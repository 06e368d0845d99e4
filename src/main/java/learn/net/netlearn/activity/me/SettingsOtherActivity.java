/*
 * Settings screen with four kinds of action. It opens the account, feedback and version screens,
 * and it empties the app's internal and external cache directories. It can also call
 * SystemPrefs.rest and then open the code-login screen. Each row's tap handler is attached through
 * ButterKnife in onCreate.
 */
package learn.net.netlearn.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import learn.net.netlearn.R;
import learn.net.netlearn.activity.common.MosActivity;
import learn.net.netlearn.activity.login.CodeLoginActivity;
import learn.net.netlearn.system.SystemPrefs;
import learn.net.netlearn.utils.FileUtils;

public class SettingsOtherActivity extends MosActivity {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.account)
    LinearLayout account;
    @BindView(R.id.yijian)
    LinearLayout yijian;
    @BindView(R.id.clear)
    LinearLayout clear;
    @BindView(R.id.me_safe)
    TextView meSafe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_other_settings);
        ButterKnife.bind(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsOtherActivity.class));
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    /**
     * Overrides the base screen's status bar colour hook with full transparency.
     */
    @Override
    protected int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
        finish();
    }

    @OnClick(R.id.account)
    public void onAccountClicked() {
        AccountActivity.start(mContext);
    }

    @OnClick(R.id.yijian)
    public void onYijianClicked() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    /**
     * R.id.banben has no bound field; only this handler refers to it.
     */
    @OnClick(R.id.banben)
    public void onBanbenClicked() {
        VersionActivity.start(mContext);
    }

    @OnClick(R.id.clear)
    public void onClearClicked() {
        // Both cache directories are emptied synchronously before the delay is scheduled. The
        // loading dialog then stays for a fixed 3000 ms, however long deletion took.
        showLoading("正在清理缓存...");
        FileUtils.deleteFilesByDirectory(getCacheDir());
        FileUtils.deleteFilesByDirectory(getExternalCacheDir());
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }, 3000);
    }

    @OnClick(R.id.me_safe)
    public void onMeSafeClicked() {
        // SystemPrefs.rest runs before the login screen opens, and this activity does not call
        // finish() itself.
        SystemPrefs.rest(mContext);
        CodeLoginActivity.start(mContext);
    }
}
