/*
 * Shows a pull-to-refresh list of KejianBean items requested for the current user. initData sets
 * this fragment as the refresh listener and as the load-more footer's listener, attaches
 * AirportRMSPAdapter over findsBeans, and calls onRefresh once. Each refresh calls getdpnuslist,
 * whose callback replaces the list contents and notifies the adapter. ButterKnife binds the list
 * and refresh layout in onCreateView and releases them in onDestroyView.
 */
package learn.net.netlearn.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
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
import learn.net.netlearn.activity.me.MynewsDetailActivity;
import learn.net.netlearn.app.MosApplication;
import learn.net.netlearn.netBean.homebean.KejianBean;
import learn.net.netlearn.network.JsonCallBackWrapper;
import learn.net.netlearn.network.RequestPackage;
import learn.net.netlearn.system.ServerIPConfig;
import learn.net.netlearn.utils.FLog;
import learn.net.netlearn.utils.GlideUtil;
import learn.net.netlearn.utils.GsonUtils;
import learn.net.netlearn.widget.loadmoreview.ListView;
import learn.net.netlearn.widget.loadmoreview.LoadMoreFooter;


public class FoundFragment extends MosFragment implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener,LoadMoreFooter.OnLoadMoreListener {
    @BindView(R.id.airport_rmsp_listview)
    ListView airportRmspListview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private AirportRMSPAdapter airportInfoAdapter;
    private LoadMoreFooter loadMoreFooter;
    /**
     * Refilled in place and never reassigned, because it is the list handed to AirportRMSPAdapter
     * in initData; getdpnuslist therefore clears and adds instead of assigning a new list.
     */
    private ArrayList<KejianBean> findsBeans = new ArrayList<>();
    Unbinder unbinder;


    @Override
    protected boolean isDarkMode() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can null the bound views and remove the
        // item-click listener. Binding uses the view returned by super.onCreateView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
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
        refreshLayout.setColorSchemeResources(R.color.color_accent);
        // With this fragment as the listener, a pull gesture runs onRefresh.
        refreshLayout.setOnRefreshListener(this);
        airportInfoAdapter = new AirportRMSPAdapter(mContext, findsBeans);


        // The footer gets the list and this fragment; its load-more callback only resets the
        // footer state.
        loadMoreFooter = new LoadMoreFooter(mContext, airportRmspListview, this);

        airportRmspListview.setAdapter(airportInfoAdapter);
        // Loads the data at once instead of waiting for a pull.
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        loadMoreFooter.setState(0);
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden before the request is sent, so it does not wait for the response.
        // The footer state is also reset on each refresh.
        refreshLayout.setRefreshing(false);
        loadMoreFooter.setState(0);
        getdpnuslist();

    }

    private void getdpnuslist() {
        // The request carries the user's UC from MosApplication, and the callback wrapper is given
        // this fragment.
        RequestPackage.AccountPackage.getdpnuslist(mContext,MosApplication.getInstance().getUserUC(), new JsonCallBackWrapper(FoundFragment.this) {
            @Override
            public void onSuccess(String result) {
                FLog.e(result);
                // The anonymous TypeToken subclass captures the generic ArrayList<KejianBean>
                // type, so Gson can build a typed list.
                Type type = new TypeToken<ArrayList<KejianBean>>(){}.getType();

                // An empty body keeps the rows already shown. Any other body replaces the old rows
                // wholesale rather than merging with them.
                if (!TextUtils.isEmpty(result)) {
                    findsBeans.clear();
                    findsBeans.addAll(GsonUtils.fromJson(result,type));

                    airportInfoAdapter.notifyDataSetChanged();

                }
            }
        });
    }

    @OnItemClick(R.id.airport_rmsp_listview)
    public void onBusinessBshItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Position 0 opens nothing. Any other position sends the item at that index of findsBeans,
        // as JSON, to LessonDetailActivity.
        if (position != 0) {
            LessonDetailActivity.start(mContext, GsonUtils.toJson(findsBeans.get(position)));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }


    /**
     * Binds each KejianBean to one found_item row.
     */
    class AirportRMSPAdapter extends CommonAdapter<KejianBean> {

        public AirportRMSPAdapter(Context context, List<KejianBean> list) {
            super(context, R.layout.found_item, list);
        }

        @Override
        protected void convert(final ViewHolder holder, final KejianBean item, final int position) {
            holder.setText(R.id.title, item.getTitle());
            holder.setText(R.id.name, item.getLecturername());
            // The creation date is shown after a fixed label.
            holder.setText(R.id.sub_title, "创建时间：" + item.getCreatedate());
            // Image paths from the bean go through ServerIPConfig.getUrl. lesson_defaut_head is
            // passed for both drawable arguments.
            GlideUtil.loadCircleImage((ImageView) holder.getView(R.id.image_head), ServerIPConfig.getUrl(item.getLecturerlog()), R.drawable.lesson_defaut_head, R.drawable.lesson_defaut_head, mContext);
            GlideUtil.loadCornersImage(mContext, (ImageView) holder.getView(R.id.image_message), ServerIPConfig.getUrl(item.getCourseimg()));
            // Rows are recycled, so the listener is set again on every bind to capture the current
            // item. The tap opens MynewsDetailActivity with that item as JSON.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MynewsDetailActivity.start(mContext, GsonUtils.toJson(item));

                }
            });
        }
    }



}
