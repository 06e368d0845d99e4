/*
 * Shows the signed-in user's order list. onCreate binds the views, attaches MyReportAdapter to the
 * findsBeans list, then requests the orders for the user's UC value. The callback parses the JSON
 * response into LessonDetailBean items, refills findsBeans in place and notifies the adapter,
 * swapping the tip for the list. The adapter and the callback share that one list instance, so it
 * must be changed in place, not replaced.
 */
package learn.net.netlearn.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import learn.net.netlearn.R;
import learn.net.netlearn.activity.common.MosActivity;
import learn.net.netlearn.app.MosApplication;
import learn.net.netlearn.netBean.homebean.LessonDetailBean;
import learn.net.netlearn.network.JsonCallBackWrapper;
import learn.net.netlearn.network.RequestPackage;
import learn.net.netlearn.utils.FLog;
import learn.net.netlearn.utils.GsonUtils;

public class MyDDActivity extends MosActivity {
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.tip)
    TextView tip;
    /**
     * This list is shared by reference with the adapter. Assigning a new list here would leave the
     * adapter drawing the old one.
     */
    private ArrayList<LessonDetailBean> findsBeans = new ArrayList<>();
    private MyReportAdapter myReportAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_dd);
        ButterKnife.bind(this);
        myReportAdapter=new MyReportAdapter(mContext,findsBeans);
        list.setAdapter(myReportAdapter);
        // The list is still empty here, so the tip shows and the list stays hidden until a
        // non-empty response arrives.
        tip.setVisibility(findsBeans != null && !findsBeans.isEmpty() ? View.GONE : View.VISIBLE);
        list.setVisibility(findsBeans == null || findsBeans.isEmpty() ? View.GONE : View.VISIBLE);
        RequestPackage.AccountPackage.getorderlist(mContext, MosApplication.getInstance().getUserUC(), new JsonCallBackWrapper(this) {
            @Override
            public void onSuccess(String response) {
                FLog.e(response);
                if (!TextUtils.isEmpty(response)) {
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds LessonDetailBean objects.
                    Type findListType = new TypeToken<ArrayList<LessonDetailBean>>() {
                    }.getType();
                    findsBeans.clear();
                    ArrayList<LessonDetailBean> findLists = GsonUtils.fromJson(response, findListType);
                    // A null or empty parse result leaves the visibility set in onCreate, so the
                    // tip stays shown.
                    if (findLists != null && !findLists.isEmpty()) {
                        list.setVisibility(View.VISIBLE);
                        tip.setVisibility(View.GONE);
                        findsBeans.clear();
                        findsBeans.addAll(findLists);
                        myReportAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
    /**
     * Draws one order row per LessonDetailBean from the me_dd_item layout.
     */
    class MyReportAdapter extends CommonAdapter<LessonDetailBean> {

        public MyReportAdapter(Context context, List<LessonDetailBean> datas) {
            super(context, R.layout.me_dd_item, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, LessonDetailBean lessonDetailBean, int position) {
            viewHolder.setText(R.id.ddbh, "订单号：" + lessonDetailBean.getOrdercode());
            String zt = lessonDetailBean.getPaystatus();
            // Maps the paystatus code to a label: "1" paid, "2" awaiting payment, "3" payment
            // failed, "4" data error. Any other value, including null, reads as timed out unpaid;
            // for example "7" shows the timeout label. Calling equals on the constant keeps a null
            // status from throwing.
            viewHolder.setText(R.id.jyzt, "1".equals(zt) ? "已支付" : "2".equals(zt) ? "待支付" : "3".equals(zt) ? "支付失败" : "4".equals(zt) ? "数据异常" : "超时未支付");
            viewHolder.setText(R.id.title, "购买 " + lessonDetailBean.getOrdername() + " 课程");
            viewHolder.setText(R.id.tip_content, "价格：" + lessonDetailBean.getPayprice() + "元");
            // The payment-method label is fixed text and is not read from the bean.
            viewHolder.setText(R.id.teacher, "支付宝支付");
            viewHolder.setText(R.id.time, "下单时间：" + lessonDetailBean.getPaytime());
        }
    }
    /**
     * Launches this screen from any Context with an explicit Intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyDDActivity.class));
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
}
