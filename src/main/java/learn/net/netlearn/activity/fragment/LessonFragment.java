/*
 * Lists lessons for the current user under four tab views, with pull-to-refresh. initData wraps
 * findsBeans in MyLessonAdapter, selects tab 0 and sends a first request. Later requests come from
 * a swipe, or from onVisible once its first call has passed. onRefresh sends a request only when
 * position is 0, and its callback refills findsBeans in place before notifying the adapter. Each
 * row opens a detail screen, passing its item as JSON. The tab click handlers change only
 * highlight, selection and whether the list or the tip shows.
 */
package learn.net.netlearn.activity.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import learn.net.netlearn.app.MosApplication;
import learn.net.netlearn.netBean.homebean.LessonBean;
import learn.net.netlearn.network.JsonCallBackWrapper;
import learn.net.netlearn.network.RequestPackage;
import learn.net.netlearn.system.ServerIPConfig;
import learn.net.netlearn.utils.FLog;
import learn.net.netlearn.utils.GlideUtil;
import learn.net.netlearn.utils.GsonUtils;

public class LessonFragment extends MosFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Changed only in place with clear and addAll and never reassigned, so the instance passed to
     * MyLessonAdapter in initData is the one updated before notifyDataSetChanged.
     */
    private ArrayList<LessonBean> findsBeans = new ArrayList<LessonBean>();


    Unbinder unbinder;
    /**
     * True until the first onVisible call clears it; onRefresh passes its current value to
     * JsonCallBackWrapper.
     */
    private boolean needDialog = true;
    @Override
    protected boolean isDarkMode() {
        return true;
    }
    /**
     * Selected tab index, 0 to 3; the click handlers set it and onRefresh and its callback read
     * it, so switching tabs while a request is pending keeps the list hidden when the response
     * lands.
     */
    private int position = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_kc;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initData() {
        // Starts on tab 0, the only position for which onRefresh requests data.
        position = 0;
        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(this);
        myReportAdapter = new MyLessonAdapter(mContext, findsBeans);
        list.setAdapter(myReportAdapter);
        // Same highlight and selection state that onQbkcClicked sets.
        qbkc.setBackgroundColor(Color.parseColor("#3391fc"));
        wk.setBackgroundColor(Color.WHITE);
        gkk.setBackgroundColor(Color.WHITE);
        gqk.setBackgroundColor(Color.WHITE);
        qbkc.setSelected(true);
        wk.setSelected(false);
        gkk.setSelected(false);
        gqk.setSelected(false);
        // findsBeans is empty on a first start, so the tip shows until a response fills it; on a
        // later initData with items still held, the list shows instead.
        tip.setVisibility(findsBeans == null || findsBeans.isEmpty() ? View.VISIBLE : View.GONE);
        list.setVisibility(findsBeans == null || findsBeans.isEmpty() ? View.GONE : View.VISIBLE);
        // First load, made while needDialog is still true unless onVisible has already run.
        onRefresh();
    }

    /**
     * Shows the list even when findsBeans is empty and sends no request, so the rows are whatever
     * the last response left.
     */
    @OnClick(R.id.qbkc)
    public void onQbkcClicked() {
        position = 0;
        qbkc.setBackgroundColor(Color.parseColor("#3391fc"));
        qbkc.setSelected(true);
        wk.setSelected(false);
        gkk.setSelected(false);
        gqk.setSelected(false);
        wk.setBackgroundColor(Color.WHITE);
        gkk.setBackgroundColor(Color.WHITE);
        gqk.setBackgroundColor(Color.WHITE);
        list.setVisibility(View.VISIBLE);
        tip.setVisibility(View.GONE);
    }

    /**
     * Hides the list and shows the tip; no request is sent, and onRefresh does nothing while
     * position is 1.
     */
    @OnClick(R.id.wk)
    public void onWkClicked() {
        position = 1;
        wk.setBackgroundColor(Color.parseColor("#3391fc"));
        qbkc.setBackgroundColor(Color.WHITE);
        gkk.setBackgroundColor(Color.WHITE);
        gqk.setBackgroundColor(Color.WHITE);
        wk.setSelected(true);
        qbkc.setSelected(false);
        gkk.setSelected(false);
        gqk.setSelected(false);
        list.setVisibility(View.GONE);
        tip.setVisibility(View.VISIBLE);
    }

    /**
     * Same as tab 1 but sets position 2; no data is loaded for it.
     */
    @OnClick(R.id.gkk)
    public void onGkkClicked() {
        position = 2;
        gkk.setBackgroundColor(Color.parseColor("#3391fc"));
        qbkc.setBackgroundColor(Color.WHITE);
        wk.setBackgroundColor(Color.WHITE);
        gqk.setBackgroundColor(Color.WHITE);
        gkk.setSelected(true);
        qbkc.setSelected(false);
        wk.setSelected(false);
        gqk.setSelected(false);
        list.setVisibility(View.GONE);
        tip.setVisibility(View.VISIBLE);
    }

    /**
     * Same as tab 1 but sets position 3; no data is loaded for it.
     */
    @OnClick(R.id.gqk)
    public void onGqkClicked() {
        position = 3;
        gqk.setBackgroundColor(Color.parseColor("#3391fc"));
        qbkc.setBackgroundColor(Color.WHITE);
        wk.setBackgroundColor(Color.WHITE);
        gkk.setBackgroundColor(Color.WHITE);
        gqk.setSelected(true);
        qbkc.setSelected(false);
        wk.setSelected(false);
        gkk.setSelected(false);
        list.setVisibility(View.GONE);
        tip.setVisibility(View.VISIBLE);
    }

    /**
     * Filled by ButterKnife.bind in onCreateView and nulled by unbind, so these fields hold views
     * only between onCreateView and onDestroyView.
     */
    @BindView(R.id.qbkc)
    TextView qbkc;
    @BindView(R.id.wk)
    TextView wk;
    @BindView(R.id.gkk)
    TextView gkk;
    @BindView(R.id.gqk)
    TextView gqk;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the view the base class returns; any bound field read before this
        // line is null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the four click listeners; a second call throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The first visible call only clears the flag; every later call reloads, now with
        // needDialog false.
        if (needDialog) {
            needDialog = false;
        } else {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner stops right away, not when the response arrives; the callback handles only
        // success with non-empty text.
        refreshLayout.setRefreshing(false);
        if (position == 0) {
            // The request carries getUserUC from MosApplication, and needDialog goes in with its
            // value at this moment.
            RequestPackage.AccountPackage.getpayc(mContext, MosApplication.getInstance().getUserUC(), new JsonCallBackWrapper(LessonFragment.this, needDialog) {
                @Override
                public void onSuccess(String data) {
                    FLog.e(data);
                    if (!TextUtils.isEmpty(data)) {
                        Type type = new TypeToken<ArrayList<LessonBean>>() {
                        }.getType();
                        // Once the response is non-empty, the old items are dropped before
                        // parsing. If parsing yields null or an empty list, the list is left
                        // empty. The list is shown only while tab 0 is still selected.
                        findsBeans.clear();
                        ArrayList<LessonBean> lessons = GsonUtils.fromJson(data, type);
                        // Example: three parsed lessons with tab 0 still selected show three rows;
                        // the same response after switching to tab 2 fills findsBeans but leaves
                        // the list hidden until onQbkcClicked.
                        if (lessons != null && !lessons.isEmpty()) {
                            if (position == 0) {
                                list.setVisibility(View.VISIBLE);
                                tip.setVisibility(View.GONE);
                            }
                            findsBeans.clear();
                            findsBeans.addAll(lessons);
                        }
                        // Also runs when parsing gave nothing, so the cleared list redraws with no
                        // rows while tip and list visibility stay as they were.
                        myReportAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Created in initData; the request callback uses it, so initData must run before any response
     * arrives.
     */
    private MyLessonAdapter myReportAdapter;


    /**
     * Binds each LessonBean to a me_lessson_item row and makes the row open LessonDetailActivity.
     */
    class MyLessonAdapter extends CommonAdapter<LessonBean> {

        public MyLessonAdapter(Context context, List<LessonBean> datas) {
            super(context, R.layout.me_lessson_item, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final LessonBean item, int position) {
            holder.setText(R.id.kcnj, item.getClassname1());
            // Joins classname2 and classname3 with a hyphen, so A and B give A-B; a null part is
            // written as the text null.
            holder.setText(R.id.title, item.getClassname2() + "-" + item.getClassname3());
            holder.setText(R.id.tip_content, item.getTitle());
            // getUrl expands the lecturer image path; the same default head drawable is passed for
            // both drawable arguments.
            GlideUtil.loadCircleImage((ImageView) holder.getView(R.id.image_head), ServerIPConfig.getUrl(item.getLecturerlog()), R.drawable.lesson_defaut_head, R.drawable.lesson_defaut_head, mContext);
            holder.setText(R.id.teacher, item.getLecturername());
            // A new listener is set each time a row is bound, so a recycled row opens the item it
            // was last bound to.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LessonDetailActivity.start(mContext, GsonUtils.toJson(item));
                }
            });
        }
    }
}
