/*
 * Lists the lessons of one chosen class and caches each class's lessons, so a class already shown
 * is not fetched again. A caller passes a class to loadingData. On a cache hit, findsBeans is
 * refilled at once. On a miss, the server is asked, and both findsBeans and selectMap are filled
 * when the reply comes. findsBeans is the list handed to the adapter in initView, so each refill
 * is followed by notifyDataSetChanged. The tip stands in for the list whenever there is no class
 * or the class has no lessons.
 */
package learn.net.netlearn.activity.lesson;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import learn.net.netlearn.R;
import learn.net.netlearn.activity.common.MosFragment;
import learn.net.netlearn.activity.me.LessonDetailActivity;
import learn.net.netlearn.netBean.homebean.ClassABean;
import learn.net.netlearn.netBean.homebean.LessonBean;
import learn.net.netlearn.network.JsonCallBackWrapper;
import learn.net.netlearn.network.RequestPackage;
import learn.net.netlearn.system.ServerIPConfig;
import learn.net.netlearn.utils.FLog;
import learn.net.netlearn.utils.GlideUtil;
import learn.net.netlearn.utils.GsonUtils;

public class ClassCLessonFragment extends MosFragment {


    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.list)
    ListView list;
    Unbinder unbinder;
    /**
     * Rows shown by the adapter; it is only ever cleared and refilled in place, never replaced by
     * another list object.
     */
    private ArrayList<LessonBean> findsBeans = new ArrayList<>();
    private AirportRMSPAdapter myReportAdapter;
    // lessons already loaded, keyed by class id
    private HashMap<String,ArrayList<LessonBean>> selectMap = new HashMap<>();
    // id of the class last asked for, null for none
    private String shownId;


    @Override
    protected boolean isDarkMode() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lesson;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The adapter gets findsBeans itself, so the clear and addAll that loadingData does on
        // that list are what the rows show after notifyDataSetChanged.
        myReportAdapter = new AirportRMSPAdapter(mContext, findsBeans);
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Before any class is chosen, the tip is shown and the list hidden, the same state
        // loadingData sets for a null class.
        tip.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, tip and list are null; loadingData uses them without checks, so it must only
        // be called while the view is bound.
        unbinder.unbind();
    }


    /**
     * Chooses the class to show; null clears the choice. showLoading reaches the request wrapper
     * only on a cache miss. Example: asking for class A and then class B before A's reply arrives
     * sets shownId to B. A's reply is then dropped and not cached, so choosing A again fetches it
     * anew.
     */
    public void loadingData(final ClassABean classBean,boolean showLoading) {
        // Set before any request is made, so the reply check below compares against the latest
        // choice; a null class makes every pending reply stale.
        shownId = classBean == null ? null : classBean.getId();

        if(classBean == null){
            tip.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }else {

            final ArrayList<LessonBean> lessonBeans = selectMap.get(classBean.getId());

            // No entry means this class was never loaded; an empty list means it was loaded and
            // had no lessons, so it is not fetched again.
            if(lessonBeans==null){
                RequestPackage.AccountPackage.getcoureslistcid(mContext, classBean.getId(), new JsonCallBackWrapper(this,showLoading){
                    @Override
                    public void onSuccess(String response) {
                        FLog.e(response);
                        // A late reply for a class that is no longer shown is dropped.
                        if(!classBean.getId().equals(shownId)){
                            return;
                        }
                        Type listType = new TypeToken<ArrayList<LessonBean>>() {
                        }.getType();
                        findsBeans.clear();
                        ArrayList<LessonBean> lessons = GsonUtils.fromJson(response,listType);
                        // A null parse result becomes an empty list, so the cache gets a non-null
                        // entry and later calls take the cached branch.
                        if(lessons ==null || lessons.isEmpty()){
                            lessons = new ArrayList<>();
                        }
                        findsBeans.addAll(lessons);
                        // The cache keeps lessons while findsBeans holds copies of its elements.
                        // Clearing findsBeans for another class leaves this entry intact.
                        selectMap.put(classBean.getId(),lessons);
                        // The tip shows only when the class has no lessons; for example, a reply
                        // of [] leaves findsBeans empty, so tip is VISIBLE and list is GONE.
                        tip.setVisibility(findsBeans != null && !findsBeans.isEmpty() ? View.GONE : View.VISIBLE);
                        list.setVisibility(findsBeans == null || findsBeans.isEmpty() ? View.GONE : View.VISIBLE);

                        myReportAdapter.notifyDataSetChanged();
                    }
                });
            }else {
                // Cache hit: the stored list is copied into findsBeans without any request.
                findsBeans.clear();
                findsBeans.addAll(lessonBeans);
                tip.setVisibility(findsBeans != null && !findsBeans.isEmpty() ? View.GONE : View.VISIBLE);
                list.setVisibility(findsBeans == null || findsBeans.isEmpty() ? View.GONE : View.VISIBLE);
                myReportAdapter.notifyDataSetChanged();
            }


        }

    }

    class AirportRMSPAdapter extends CommonAdapter<LessonBean> {

        public AirportRMSPAdapter(Context context,List<LessonBean> mDatas) {
            super(context, R.layout.home_lesson_item, mDatas);
        }

        @Override
        protected void convert(ViewHolder holder, final LessonBean item, int position) {
            holder.setText(R.id.kcnj,item.getClassname1());
            holder.setText(R.id.title,item.getTitle());
            holder.setText(R.id.tip_content,item.getCoursename());
            GlideUtil.loadCircleImage((ImageView) holder.getView(R.id.image_head), ServerIPConfig.getUrl(item.getLecturerlog()),R.drawable.lesson_defaut_head,R.drawable.lesson_defaut_head,mContext);
            holder.setText(R.id.teacher,item.getLecturername());
            String price = item.getPurchaseprice();
            // Only these three exact strings show the fixed free label; any other value, for
            // example "12.5", is shown as "¥12.5".
            if("0".equals(price) || "0.0".equals(price) || "0.00".equals(price)){
                holder.setText(R.id.price,"免费");
            }else {
                holder.setText(R.id.price,"¥"+item.getPurchaseprice());
            }
            // A number from 50 to 99, drawn again each time the row is bound, so it can change as
            // the list scrolls.
            holder.setText(R.id.count,"销量("+(new Random().nextInt(50)+50)+")");

            TextView tv = holder.getView(R.id.discountprice);
            tv.setText("¥"+item.getPrice());

            // ORs in the strike-through flag so the other paint flags stay; the struck-out text is
            // getPrice, while the main price line uses getPurchaseprice.
            tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole item is serialized to JSON and handed to the detail screen.
                    LessonDetailActivity.start(mContext,GsonUtils.toJson(item));
                }
            });
        }


    }

}
