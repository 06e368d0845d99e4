/*
 * Feedback screen with an editable counted note and a submit button. onCreate binds the views,
 * gives the button a background and sets the note's title, hint and editable state. On submit, the
 * trimmed text must not be empty and the network must be available; either failure shows a message
 * and stops. Otherwise a loading indicator is shown and dismissed 3000 ms later on mainHandler.
 */
package learn.net.netlearn.activity.me;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import learn.net.netlearn.R;
import learn.net.netlearn.activity.common.MosActivity;
import learn.net.netlearn.utils.AndroidUtils;
import learn.net.netlearn.utils.ImageUtils;
import learn.net.netlearn.utils.UIUtils;
import learn.net.netlearn.widget.CountableEditNoteView;

public class FeedbackActivity extends MosActivity {

    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.countableEditNoteView)
    CountableEditNoteView countableEditNoteView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        setTitle("意见反馈");
        // The note is made editable and its divider line hidden, with the same text used as title
        // and hint.
        countableEditNoteView.setReadOnly(false);
        countableEditNoteView.setTitleText("意见反馈");
        countableEditNoteView.setLineViewVisibility(View.GONE);
        countableEditNoteView.setHintText("意见反馈");
    }


    private void initView() {
        Drawable backgroundDrawable = ImageUtils.getBackgroundDrawable(this);
        // The button background comes from ImageUtils and depends on this activity's context.
        btnLogin.setBackgroundDrawable(backgroundDrawable);

    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        // Trimming makes text of only spaces count as empty.
        String content = countableEditNoteView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            UIUtils.showMessage(this, "反馈内容不能为空");
            return;
        }
        // Checked after the content check, so empty text reports that first even when offline.
        if (!AndroidUtils.networkIsAvailable(mContext)) {
            UIUtils.showMessage(mContext, "网络不好,请稍后再试");
            return;
        }
        showLoading("正在反馈...");
        // mainHandler is inherited from MosActivity; the runnable dismisses the indicator after
        // 3000 ms.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();

            }
        }, 3000);


    }
}
