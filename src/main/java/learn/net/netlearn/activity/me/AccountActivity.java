/*
 * Shows the signed-in user's profile on an account screen. onCreate inflates the layout, binds the
 * view fields through ButterKnife, then initview reads the saved login record and fills in the
 * nickname, real name, phone and avatar. The static start helper opens the screen, and the back
 * image closes it.
 */
package learn.net.netlearn.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import learn.net.netlearn.R;
import learn.net.netlearn.activity.common.MosActivity;
import learn.net.netlearn.netBean.loginNetBean.LoginRes;
import learn.net.netlearn.system.ServerIPConfig;
import learn.net.netlearn.system.SystemPrefs;
import learn.net.netlearn.utils.GlideUtil;

public class AccountActivity extends MosActivity {


    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.account)
    LinearLayout account;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.ll_wdyhq)
    LinearLayout llWdyhq;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.ll_gzh)
    LinearLayout llGzh;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.ll_kfrx)
    LinearLayout llKfrx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_account);
        // Binding must come after setContentView, because the lookups search the inflated layout;
        // initview needs these fields to be non-null.
        ButterKnife.bind(this);

        initview();
    }

    private void initview() {

        LoginRes loginRes = SystemPrefs.readUserInfo(mContext);
        // With no saved login record, every view keeps whatever the layout defines.
        if(loginRes!=null){
            String s = loginRes.getNickname();
            // Each text view gets an empty string rather than null when the value is missing.
            nickname.setText(TextUtils.isEmpty(s)?"":s);
            s = loginRes.getRealname();
            name.setText(TextUtils.isEmpty(s)?"":s);
            // The concatenation turns whatever getPhone returns into its string form before the
            // emptiness check.
            s=loginRes.getPhone()+"";
            phone.setText(TextUtils.isEmpty(s)?"":s);
            s= loginRes.getHeadimg();
            // An empty image path sets the default head as the background; otherwise Glide loads a
            // circular image from the server URL, passing the default head drawable for both of
            // the remaining image arguments.
            if(TextUtils.isEmpty(s)) {
                head.setBackgroundResource(R.drawable.lesson_defaut_head);
            }else {
                GlideUtil.loadCircleImage(head, ServerIPConfig.getUrl(s),R.drawable.lesson_defaut_head, R.drawable.lesson_defaut_head,mContext);
            }
        }
    }


    /**
     * Launches the screen from any caller's context without extras; all data comes from the saved
     * preferences.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @OnClick({R.id.image_back, R.id.account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            // A click on the account row is received but takes no action.
            case R.id.account:
                break;
        }
    }
}
