/*
 * Base screen class. onCreate records the activity in the application's AppManager, makes a
 * Handler on the main looper and applies getStatusBarColor(). onDestroy closes the loading dialog
 * and removes the activity again, so the manager's list holds only screens between those two
 * calls. The loading dialog is built on the first showLoading and reused after that;
 * dismissLoading does nothing if the dialog was never built or is not showing.
 */
package learn.net.netlearn.activity.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import learn.net.netlearn.R;
import learn.net.netlearn.app.MosApplication;
import learn.net.netlearn.utils.AndroidUtils;

/**
 * Base of every screen: registers itself with the app manager while it lives, colours the status
 * bar and owns one loading dialog.
 */
public abstract class MosActivity extends FragmentActivity {

    /**
     * The activity itself.
     */
    protected Context mContext;
    /**
     * Posts to the main thread.
     */
    protected Handler mainHandler;

    /**
     * Null until the first showLoading; kept for the activity's lifetime after that.
     */
    private Dialog loadingDialog;
    /**
     * Created together with loadingDialog, so it is non-null whenever the dialog is.
     */
    private TextView loadingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mainHandler = new Handler(Looper.getMainLooper());
        MosApplication.getInstance().getAppManager().addActivity(this);
        // A subclass's getStatusBarColor runs here, before the rest of that subclass's onCreate,
        // so it must not depend on fields set later.
        setStatusBarColor(getStatusBarColor());
    }

    @Override
    protected void onDestroy() {
        // Done before the base onDestroy so the dialog's window is not left attached to a finished
        // activity.
        dismissLoading();
        MosApplication.getInstance().getAppManager().removeActivity(this);
        super.onDestroy();
    }

    protected abstract boolean isOpenSubHandler();

    /**
     * The status bar colour; -1 leaves it as the theme has it.
     */
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.color_accent);
    }

    private void setStatusBarColor(int color) {
        // The status bar colour can be set from Lollipop on. -1 as an ARGB int is opaque white
        // (0xFFFFFFFF), so returning Color.WHITE also leaves the bar unchanged.
        if (color != -1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The translucent flag must be cleared and bar backgrounds enabled for
            // setStatusBarColor to have any effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    /**
     * Shows the loading dialog with msg; when it is already showing only the text changes.
     */
    public void showLoading(String msg) {
        if (loadingDialog == null) {
            int padding = (int) AndroidUtils.dipTopx(this, 16);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(this));
            loadingText = new TextView(this);
            loadingText.setPadding(padding, 0, 0, 0);
            layout.addView(loadingText);

            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(layout);
            // Touches outside the dialog don't close it, but the dialog is still cancelable with
            // Back.
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Runs on every call, so a second showLoading while the dialog is up only swaps the text.
        loadingText.setText(msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
