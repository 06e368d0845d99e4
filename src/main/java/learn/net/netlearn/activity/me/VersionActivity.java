/*
 * Shows the installed app's version name, read from the package manager for this app's own
 * package, with a back button that closes the screen.
 */
package learn.net.netlearn.activity.me;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import logging.ExceptionLogger;

import learn.net.netlearn.R;
import learn.net.netlearn.activity.common.MosActivity;

public class VersionActivity extends MosActivity {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_version);
        ButterKnife.bind(this);
        try {
            // Flag 0 requests no extra package details. Only versionName is shown, after the 版本
            // prefix; for example, versionName 1.2 reads "版本 1.2".
            version.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the exception is logged and the version text keeps its layout
            // default.
            ExceptionLogger.log(e);
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, VersionActivity.class));
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @OnClick(R.id.image_back)
    public void onViewClicked() {
        finish();
    }
}
