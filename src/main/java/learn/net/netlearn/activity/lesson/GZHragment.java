/*
 * Shows the comments of one lesson inside LessonDetailActivity and reports the height it needs to
 * that activity. setid requests the comments and parses the JSON reply into findsBeans, the list
 * initView handed to the adapter. It then either shows the list and the ll_pl row, or shows the
 * tip alone. After each change, and again in onVisible, whichever of tip or list is visible is
 * measured and its height passed to setViewpagerH; every call from this fragment passes 2 as the
 * second argument.
 */
package learn.net.netlearn.activity.lesson;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import learn.net.netlearn.R;
import learn.net.netlearn.activity.common.MosFragment;
import learn.net.netlearn.activity.me.LessonDetailActivity;
import learn.net.netlearn.netBean.homebean.CommentBean;
import learn.net.netlearn.network.JsonCallBackWrapper;
import learn.net.netlearn.network.RequestPackage;
import learn.net.netlearn.system.ServerIPConfig;
import learn.net.netlearn.utils.FLog;
import learn.net.netlearn.utils.GlideUtil;
import learn.net.netlearn.utils.GsonUtils;
import learn.net.netlearn.widget.ViewUtil;

public class GZHragment extends MosFragment {

    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.ll_pl)
    LinearLayout llPl;
    Unbinder unbinder;
    @Override
    protected int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gzh;
    }

    /**
     * The response may arrive after the views are unbound. Each branch checks list and tip for
     * null before touching them.
     */
    public void setid(String lessonId){
        // Each call starts a request and nothing cancels an earlier one, so with two calls in
        // flight the reply that arrives last decides what is shown.
        RequestPackage.AccountPackage.getcecid(mContext, lessonId, new JsonCallBackWrapper(this,false){
            @Override
            public void onSuccess(String response) {
                FLog.e(response);
                // An empty reply hides the list but leaves findsBeans as it was; only a non-empty
                // reply clears it.
                if(TextUtils.isEmpty(response)){
                    if(list!=null && tip!=null){
                        list.setVisibility(View.GONE);
                        llPl.setVisibility(View.GONE);
                        tip.setVisibility(View.VISIBLE);
                        // measure(0,0) uses UNSPECIFIED specs for both sides, so getMeasuredHeight
                        // gives the tip's natural height.
                        tip.measure(0,0);
                        FragmentActivity activity = getActivity();
                        if(activity instanceof LessonDetailActivity){
                            ((LessonDetailActivity)activity).setViewpagerH(tip.getMeasuredHeight(),2);
                        }
                    }

                }else {
                    Type listType = new TypeToken<ArrayList<CommentBean>>() {
                    }.getType();
                    // Cleared before parsing, so a reply that parses to nothing also empties the
                    // adapter's data even if the views are gone.
                    findsBeans.clear();
                    ArrayList<CommentBean> comments = GsonUtils.fromJson(response,listType);
                    // A reply that is non-empty but yields no comments, for example "[]", ends in
                    // the same tip-only state as an empty reply.
                    if (comments == null || comments.isEmpty()) {
                        if(list!=null && tip!=null){
                            list.setVisibility(View.GONE);
                            llPl.setVisibility(View.GONE);
                            tip.setVisibility(View.VISIBLE);
                            tip.measure(0,0);
                            FragmentActivity activity = getActivity();
                            if(activity instanceof LessonDetailActivity){
                                ((LessonDetailActivity)activity).setViewpagerH(tip.getMeasuredHeight(),2);
                            }
                        }

                    }else if(list!=null && tip!=null){
                        list.setVisibility(View.VISIBLE);
                        llPl.setVisibility(View.VISIBLE);
                        tip.setVisibility(View.GONE);
                        // Rows are added and the adapter notified before the height is taken, so
                        // the list passed to the height helper already holds the new comments.
                        findsBeans.addAll(comments);
                        // The adapter is null until initView runs; in that case findsBeans is
                        // filled but no redraw is requested.
                        if(myReportAdapter!=null){
                            myReportAdapter.notifyDataSetChanged();
                        }
                        // The returned value is what is reported as the list's height.
                        int height = ViewUtil.setListViewHeightBasedOnChildren1(list);
                        FragmentActivity activity = getActivity();

                        if(activity instanceof LessonDetailActivity){
                            ((LessonDetailActivity)activity).setViewpagerH(height,2);
                        }
                    }
                }
            }
        });
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        myReportAdapter = new MyLessonAdapter(mContext, findsBeans);
        list.setAdapter(myReportAdapter);

    }
    private MyLessonAdapter myReportAdapter;
    private ArrayList<CommentBean> findsBeans = new ArrayList<>();
    @Override
    protected void initData() {


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Binds one comment per row: author name, date, text and a round avatar loaded from the server
     * URL, with the default head image as the fallback.
     */
    class MyLessonAdapter extends CommonAdapter<CommentBean> {
        int selectposition = -1;
        public MyLessonAdapter(Context context, List<CommentBean> mDatas) {
            super(context, R.layout.lessson_comment_item, mDatas);
        }

        @Override
        protected void convert(ViewHolder holder, final CommentBean item, int position) {

            holder.setText(R.id.name,item.getUsername());
            holder.setText(R.id.date,item.getCreatedate());
            holder.setText(R.id.content,item.getContent());

            GlideUtil.loadCircleImage((ImageView) holder.getView(R.id.image_head), ServerIPConfig.getUrl(item.getHeadimg()),R.drawable.lesson_defaut_head,R.drawable.lesson_defaut_head,mContext);

        }


    }


    @Override
    protected void onVisible() {
        super.onVisible();
        // The tip is checked first; if neither the tip nor the list is visible, no height is
        // reported.
        if(tip!=null && tip.getVisibility()==View.VISIBLE){
            tip.measure(0,0);
            FragmentActivity activity = getActivity();
            if(activity instanceof LessonDetailActivity){
                ((LessonDetailActivity)activity).setViewpagerH(tip.getMeasuredHeight(),2);
            }
        }else if(list!=null && list.getVisibility()==View.VISIBLE){
            int height = ViewUtil.setListViewHeightBasedOnChildren1(list);
            FragmentActivity activity = getActivity();
            if(activity instanceof LessonDetailActivity){
                ((LessonDetailActivity)activity).setViewpagerH(height,2);
            }
        }

    }
}
