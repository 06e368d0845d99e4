/*
 * Lists the lessons returned for an id and lets the hosting LessonDetailActivity play, highlight
 * and share them. setid stores the activity as the OnLessonClick listener, requests the video
 * list, refills the shared findsBeans list and either shows the list or a tip. Each time the
 * content changes or the fragment becomes visible, the height of the shown view is sent to the
 * activity through setViewpagerH. initplay and share read the first item of the same list, so they
 * only find data after a successful setid response.
 */
package learn.net.netlearn.activity.lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import learn.net.netlearn.netBean.VideoDetailInfo;
import learn.net.netlearn.netBean.homebean.VideoBean;
import learn.net.netlearn.network.JsonCallBackWrapper;
import learn.net.netlearn.network.RequestPackage;
import learn.net.netlearn.utils.FLog;
import learn.net.netlearn.utils.GsonUtils;
import learn.net.netlearn.utils.UIUtils;
import learn.net.netlearn.widget.ViewUtil;

/**
 * The fragment does not load anything by itself; until setid is called the list stays empty.
 */
public class LessonListFragment extends MosFragment {

    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.list)
    ListView list;
/**
 * Null until setid runs. initplay returns false while it is null, and a row click would
 * dereference it.
 */
private OnLessonClick click;
    private MyLessonAdapter myReportAdapter;
    /**
     * The one list the adapter reads. setid clears and refills it in place, and initplay and share
     * take its item 0.
     */
    private ArrayList<VideoBean> findsBeans = new ArrayList<>();

    @Override
    protected boolean isDarkMode() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lesson;
    }
    /**
     * 初始化页面
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // The adapter keeps this same list object, so the clear and addAll in setid appear after
        // notifyDataSetChanged without making a new adapter.
        myReportAdapter = new MyLessonAdapter(mContext, findsBeans);
        list.setAdapter(myReportAdapter);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * BindView
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound after the parent inflates the layout, so tip and list are null before
        // this point and again after unbind in onDestroyView. That is why the callbacks below
        // check them for null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    /**
     * Row index drawn as selected. It starts at 0, so the first row is highlighted before any
     * click, and a new setid response does not reset it.
     */
    int selectposition=0;

    /**
     * The activity becomes the OnLessonClick listener that rows and initplay call. An empty
     * response, or a parse that gives null or no items, shows the tip instead of the list.
     */
    public void setid(String id, LessonDetailActivity activity) {
        this.click=activity;
        RequestPackage.AccountPackage.getmvideo(mContext, id, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String response) {
                FLog.e(response);

                //隐藏无数据
                if (TextUtils.isEmpty(response)) {
                    if (list != null && tip != null) {
                        list.setVisibility(View.GONE);
                        tip.setVisibility(View.VISIBLE);
                        // measure(0, 0) passes UNSPECIFIED specs, so getMeasuredHeight gives the
                        // tip's natural height, with no parent limit, for the activity to use.
                        tip.measure(0,0);
                        FragmentActivity activity = getActivity();
                        if (activity instanceof LessonDetailActivity) {
                            ((LessonDetailActivity) activity).setViewpagerH(tip.getMeasuredHeight(), 1);
                        }
                    }
                } else {
                    // The anonymous TypeToken subclass keeps the generic type
                    // ArrayList<VideoBean>, so Gson builds VideoBean items and not untyped maps.
                    Type videoBeansType = new TypeToken<ArrayList<VideoBean>>() {
                    }.getType();
                    // Cleared before parsing, so a response that parses to null or to no items
                    // leaves the list empty and old rows are not kept.
                    findsBeans.clear();
                    ArrayList<VideoBean> data = GsonUtils.fromJson(response, videoBeansType);
                    if (data != null && !data.isEmpty()) {
                        findsBeans.addAll(data);
                        if (tip != null) {
                            list.setVisibility(View.VISIBLE);
                            tip.setVisibility(View.GONE);
                        if (myReportAdapter!=null){
                            myReportAdapter.notifyDataSetChanged();
                        }
                        // Runs after notifyDataSetChanged, so the height is computed from the rows
                        // of the new data.
                        int height = ViewUtil.setListViewHeightBasedOnChildren1(list);
                        FragmentActivity activity = getActivity();
                            if (activity instanceof LessonDetailActivity) {
                                ((LessonDetailActivity) activity).setViewpagerH(height, 1);
                            }}

                    } else {
                        if (list != null && tip != null) {
                            list.setVisibility(View.GONE);
                            tip.setVisibility(View.VISIBLE);
                            tip.measure(0,0);
                            FragmentActivity activity = getActivity();
                            if (activity instanceof LessonDetailActivity) {
                                ((LessonDetailActivity) activity).setViewpagerH(tip.getMeasuredHeight(), 1);
                            }
                        }
                    }
                }
            }
        });


    }

    class MyLessonAdapter extends CommonAdapter<VideoBean> {

        public MyLessonAdapter(Context context, List<VideoBean> datas) {
            super(context, R.layout.lessson_video_item, datas);
        }

        @Override
        protected void convert(final ViewHolder holder, final VideoBean item, final int position) {
            TextView textView=holder.getView(R.id.kcnj);
                textView.setText(item.getTitle());
            // Only the row whose position equals selectposition is marked selected; every other
            // row is unselected as views are reused.
            textView.setSelected(position==selectposition);
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener's result decides the selection. Only when it returns true does
                    // the highlight move to this row, and the full redraw clears the old
                    // highlight.
                    boolean onLessonClick = click.onLessonClick(item.getVideourl1(), item.getTitle(), item.getFree());
                    if (onLessonClick){
                    selectposition=position;
                        FLog.e(item.getVideourl1());
                    notifyDataSetChanged();}
                }
            });
        }
    }

    @Override
    protected void onVisible() {
        // When the page becomes visible the height is sent again. The tip is checked first, then
        // the list, and nothing is sent when both are null or hidden.
        super.onVisible();

        if (tip!=null&&tip.getVisibility()==View.VISIBLE) {
            tip.measure(0, 0);
            FragmentActivity activity = getActivity();
            if (activity instanceof LessonDetailActivity) {
                ((LessonDetailActivity) activity).setViewpagerH(tip.getMeasuredHeight(), 1);
            }
        }else if (list!=null&&list.getVisibility()==View.VISIBLE) {
            int height = ViewUtil.setListViewHeightBasedOnChildren1(list);
            FragmentActivity activity = getActivity();
            if (activity instanceof LessonDetailActivity) {
                ((LessonDetailActivity) activity).setViewpagerH(height, 1);
            }
        }
    }

/**
 * Plays item 0 without changing selectposition. It returns false when there is no listener or no
 * usable item, and true once the listener is called, whatever the listener returns.
 */
public boolean  initplay(){
    if (click==null) return false;
    if (findsBeans==null||findsBeans.isEmpty()){
        UIUtils.showMessage(mContext, "暂无资源");
        return false;
    }
    VideoBean videoBean = findsBeans.get(0);
    if (videoBean==null){
        UIUtils.showMessage(mContext, "暂无资源");
        return false;
    }
    click.onLessonClick(videoBean.getVideourl1(), videoBean.getTitle(), videoBean.getFree());
    return true;
}
    /**
     * Text comes from videoDetailInfo only when its path and title are both non-empty, otherwise
     * from item 0. Title "Intro" with url "u" is shared as "Intro:u" through a system chooser.
     */
    public void share(VideoDetailInfo videoDetailInfo) {
        String url;
        String title;
        if (videoDetailInfo != null && !TextUtils.isEmpty(videoDetailInfo.getVideoPath()) && !TextUtils.isEmpty(videoDetailInfo.getVideoTitle())) {
            url=videoDetailInfo.getVideoPath();
            title=videoDetailInfo.getVideoTitle();
        }else {
            if (findsBeans==null||findsBeans.isEmpty()){
                UIUtils.showMessage(mContext, "暂无资源");
                return ;
            }
            VideoBean videoBean = findsBeans.get(0);
            if (videoBean==null){
                UIUtils.showMessage(mContext, "暂无资源");
                return ;
            }
            url=videoBean.getVideourl1();
            title=videoBean.getTitle();
        }


        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, title + ":" + url);
        startActivity(Intent.createChooser(intent, "分享"));
    }
}
