/*
 * Shows the saved user's nickname and avatar, plus entries that each open another screen. initData
 * reads the stored LoginRes from SystemPrefs once; if none is stored, name and head keep what the
 * layout gives them. Each click handler starts one activity through its static start method,
 * except the ll_kfrx handler, which opens the phone dialer with a fixed number. Views are bound in
 * onCreateView and released in onDestroyView, so initData and the handlers depend on running
 * between those two calls.
 */
package learn.net.netlearn.activity.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import learn.net.netlearn.R;
import learn.net.netlearn.activity.common.MosFragment;
import learn.net.netlearn.activity.me.AccountActivity;
import learn.net.netlearn.activity.me.MyClassPublishActivity;
import learn.net.netlearn.activity.me.MyDDActivity;
import learn.net.netlearn.activity.me.MyGZHActivity;
import learn.net.netlearn.activity.me.MyStoreActivity;
import learn.net.netlearn.activity.me.MyYHQActivity;
import learn.net.netlearn.activity.me.MyZJActivity;
import learn.net.netlearn.activity.me.SettingsOtherActivity;
import learn.net.netlearn.netBean.loginNetBean.LoginRes;
import learn.net.netlearn.system.ServerIPConfig;
import learn.net.netlearn.system.SystemPrefs;
import learn.net.netlearn.utils.GlideUtil;

public class MeFragment extends MosFragment {


    @Override
    protected int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {


    }

    @Override
    protected void initData() {
        // With no saved user info nothing is changed, so the layout's own text and image stay.
        LoginRes userCenter = SystemPrefs.readUserInfo(mContext);
        if (userCenter != null) {
            String name1 = userCenter.getNickname();
            // A null or empty nickname shows as empty text rather than the word null.
            name.setText(TextUtils.isEmpty(name1) ? "" : name1);
            String headimg = userCenter.getHeadimg();
            // Without an image path the default head drawable is set as the background; the image
            // content itself is not set.
            if (TextUtils.isEmpty(headimg)) {
                head.setBackgroundResource(R.drawable.lesson_defaut_head);
            } else {
                // getUrl expands the stored path; the default head drawable is passed for both
                // drawable arguments.
                GlideUtil.loadCircleImage(head, ServerIPConfig.getUrl(headimg), R.drawable.lesson_defaut_head, R.drawable.lesson_defaut_head, mContext);
            }
        }
    }

    /**
     * Set by ButterKnife.bind and nulled on unbind; most of these are bound only so their click
     * handlers can be attached.
     */
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.account)
    LinearLayout account;
    @BindView(R.id.wddd)
    TextView wddd;
    @BindView(R.id.wdzj)
    TextView wdzj;
    @BindView(R.id.wddp)
    TextView wddp;
    @BindView(R.id.kcfb)
    TextView kcfb;
    @BindView(R.id.linearlayout_home_page_bottom)
    LinearLayout linearlayoutHomePageBottom;
    @BindView(R.id.ll_wdyhq)
    LinearLayout llWdyhq;
    @BindView(R.id.ll_gzh)
    LinearLayout llGzh;
    @BindView(R.id.ll_kfrx)
    LinearLayout llKfrx;
    @BindView(R.id.ll_sz)
    LinearLayout llSz;

    /**
     * Kept from onCreateView so onDestroyView can release the bindings, which throws if done
     * twice.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.account)
    public void onAccountClicked() {
        AccountActivity.start(mContext);
    }

    @OnClick(R.id.wddd)
    public void onWdddClicked() {
        MyDDActivity.start(mContext);
    }

    @OnClick(R.id.wdzj)
    public void onWdzjClicked() {
        MyZJActivity.start(mContext);
    }

    @OnClick(R.id.wddp)
    public void onWddpClicked() {
        MyStoreActivity.start(mContext);
    }

    @OnClick(R.id.kcfb)
    public void onKcfbClicked() {
        MyClassPublishActivity.start(mContext);
    }

    @OnClick(R.id.ll_wdyhq)
    public void onLlWdyhqClicked() {
        MyYHQActivity.start(mContext);
    }

    @OnClick(R.id.ll_gzh)
    public void onLlGzhClicked() {
        MyGZHActivity.start(mContext);
    }

    @OnClick(R.id.ll_kfrx)
    public void onLlKfrxClicked() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user must still place
        // the call, so no call permission is needed.
        Intent phoneCallIntent = new Intent(Intent.ACTION_DIAL);
        phoneCallIntent.setData(Uri.parse("tel:4000000000"));
        startActivity(phoneCallIntent);
    }

    @OnClick(R.id.ll_sz)
    public void onLlSzClicked() {
        SettingsOtherActivity.start(mContext);
    }
}
