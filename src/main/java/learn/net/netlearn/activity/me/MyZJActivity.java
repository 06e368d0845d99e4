/*
 * Shows the activity_me_zj layout with two tabs, yfc and wfc, and requests order statistics for
 * the signed-in user's UC value. Clicking a tab marks it selected and the other unselected,
 * starting with yfc selected. The response is only logged, and no view is filled from it.
 */
package learn.net.netlearn.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import learn.net.netlearn.R;
import learn.net.netlearn.activity.common.MosActivity;
import learn.net.netlearn.app.MosApplication;
import learn.net.netlearn.network.JsonCallBackWrapper;
import learn.net.netlearn.network.RequestPackage;
import learn.net.netlearn.utils.FLog;

public class MyZJActivity extends MosActivity {
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.yfc)
    TextView yfc;
    @BindView(R.id.wfc)
    TextView wfc;
    @BindView(R.id.tip)
    TextView tip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_zj);
        ButterKnife.bind(this);
        // Starting with yfc selected and wfc not means exactly one tab is selected from the first
        // frame.
        yfc.setSelected(true);
        wfc.setSelected(false);
        // The request is keyed by the current user's UC value; its callback only writes the raw
        // response to the log.
        RequestPackage.AccountPackage.getorderstatistics(mContext, MosApplication.getInstance().getUserUC(), new JsonCallBackWrapper(this) {
            @Override
            public void onSuccess(String response) {
                FLog.e(response);
            }
        });
    }

    /**
     * Opens this screen from any Context with an explicit Intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyZJActivity.class));
    }

    @Override
    protected int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
        finish();
    }

    /**
     * Selecting one tab always clears the other, so exactly one stays selected.
     */
    @OnClick(R.id.yfc)
    public void onYfcClicked() {
        yfc.setSelected(true);
        wfc.setSelected(false);
    }

    @OnClick(R.id.wfc)
    public void onWfcClicked() {
        wfc.setSelected(true);
        yfc.setSelected(false);
    }
}
