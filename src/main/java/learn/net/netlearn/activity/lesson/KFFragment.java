/*
 * Shows a lesson's text as rich text, or a tip when the text is empty, and tells
 * LessonDetailActivity how tall the shown view is through setViewpagerH, always with 0 as the
 * second argument. init picks the view and, for rich text, reports the height only once rendering
 * is done. onVisible reports the height again whenever the fragment becomes visible.
 */
package learn.net.netlearn.activity.lesson;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zzhoujay.richtext.callback.OnDoneCallback;

import com.zzhoujay.richtext.RichText;

import learn.net.netlearn.R;
import learn.net.netlearn.activity.common.MosFragment;
import learn.net.netlearn.activity.me.LessonDetailActivity;

public class KFFragment extends MosFragment {

    @BindView(R.id.tip)
    TextView tip;
    Unbinder unbinder;
    @BindView(R.id.content)
    TextView content;

    @Override
    protected int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kf;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Content takes priority over the tip; if neither is visible, nothing is reported.
        if(content!=null && content.getVisibility()==View.VISIBLE){
            // measure(0,0) asks for the natural, unconstrained height.
            content.measure(0,0);
            FragmentActivity activity = getActivity();
            if(activity instanceof LessonDetailActivity){
                ((LessonDetailActivity)activity).setViewpagerH(content.getMeasuredHeight(),0);
            }
        }else if(tip!=null && tip.getVisibility()==View.VISIBLE){
            tip.measure(0,0);
            FragmentActivity activity = getActivity();
            if(activity instanceof LessonDetailActivity){
                ((LessonDetailActivity)activity).setViewpagerH(tip.getMeasuredHeight(),0);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Does nothing when the views are not bound, so text passed before onCreateView or after
     * onDestroyView is lost. Both views are hidden first so exactly one ends up visible: the tip
     * for null or empty text, content otherwise.
     */
    public void init(String text){
        if(tip!=null && content!=null){
            tip.setVisibility(View.GONE);
            content.setVisibility(View.GONE);
            if(content!=null){
                if(TextUtils.isEmpty(text)){
                    tip.setVisibility(View.VISIBLE);
                    // The tip needs no rendering step, so its height is measured and reported
                    // right away.
                    tip.measure(0,0);
                    FragmentActivity activity = getActivity();
                    if(activity instanceof LessonDetailActivity){
                        ((LessonDetailActivity)activity).setViewpagerH(tip.getMeasuredHeight(),0);
                    }
                }else {
                    content.setVisibility(View.VISIBLE);
                    // Lets links inside the rendered text respond to taps.
                    content.setMovementMethod(LinkMovementMethod.getInstance());
                    // re-measure once the rich text has been rendered
                    RichText.from(text).done(new OnDoneCallback() {
                        @Override
                        public void done(boolean b) {
                            // Rendering may end after the views were unbound.
                            if(content==null){
                                return;
                            }
                            content.measure(0,0);
                            FragmentActivity activity = getActivity();
                            if(activity instanceof LessonDetailActivity){
                                ((LessonDetailActivity)activity).setViewpagerH(content.getMeasuredHeight(),0);
                            }
                        }
                    }).into(content);
                }

            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, tip and content are null; init and the render callback both check for
        // that.
        unbinder.unbind();
    }
}
