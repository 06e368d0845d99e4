/*
 * Live course search: every edit of the text field sends a query with the current text, and the
 * JSON reply is parsed into a list of lessons that a list adapter renders. The results list is one
 * shared instance, owned by this activity and held by the adapter; callbacks clear and refill it
 * in place, then notify the adapter and call showView. A reply is dropped when the field no longer
 * holds the text it was sent for, so only the latest query's reply fills the list. Tapping one of
 * eight hot-word labels copies its text into the field, which starts a search through the same
 * text watcher.
 */
package learn.net.netlearn.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.util.Random;

import learn.net.netlearn.R;
import learn.net.netlearn.activity.common.MosActivity;
import learn.net.netlearn.activity.me.LessonDetailActivity;
import learn.net.netlearn.netBean.homebean.LessonBean;
import learn.net.netlearn.network.JsonCallBackWrapper;
import learn.net.netlearn.network.RequestPackage;
import learn.net.netlearn.system.ServerIPConfig;
import learn.net.netlearn.utils.FLog;
import learn.net.netlearn.utils.GlideUtil;
import learn.net.netlearn.utils.GsonUtils;

public class SearchActivity extends MosActivity implements TextWatcher {

    @BindView(R.id.et_ss)
    EditText etSs;
    @BindView(R.id.quxiao)
    TextView quxiao;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.hasinput)
    LinearLayout hasinput;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.remen1)
    TextView remen1;
    @BindView(R.id.remen2)
    TextView remen2;
    @BindView(R.id.remen3)
    TextView remen3;
    @BindView(R.id.remen4)
    TextView remen4;
    @BindView(R.id.remen5)
    TextView remen5;
    @BindView(R.id.remen6)
    TextView remen6;
    @BindView(R.id.remen7)
    TextView remen7;
    @BindView(R.id.remen8)
    TextView remen8;

    private MyLessonAdapter myReportAdapter;
    /**
     * The adapter keeps this exact list, so it must be cleared and refilled, never replaced with a
     * new list, or the adapter would show stale data.
     */
    private ArrayList<LessonBean> findsBeans = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Because the watcher is attached here, every later setText on the field, including a
        // hot-word tap, also runs afterTextChanged.
        etSs.addTextChangedListener(this);
        myReportAdapter=new MyLessonAdapter(mContext,findsBeans);
        list.setAdapter(myReportAdapter);
        // The list is still empty at this point, so the screen opens showing the tip and hiding
        // the results panel.
        showView();
    }


    static public void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }


    @OnClick(R.id.quxiao)
    public void onQuxiaoClicked() {
        finish();
    }




    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text clears results locally without any request; all other text, whitespace
        // included, sends one request per edit, e.g. typing "abc" sends queries for "a", "ab" and
        // "abc".
        if(s==null||TextUtils.isEmpty(s.toString())){
            findsBeans.clear();
            myReportAdapter.notifyDataSetChanged();
            showView();
            return;
        }
        search(s.toString());

    }

    private void search(final String content) {
        // content is final so both callbacks can compare it with whatever the field holds when the
        // reply arrives.
        RequestPackage.AccountPackage.getcbyn(mContext,content, new JsonCallBackWrapper(this, false) {
            @Override
            public void onSuccess(String json) {
                FLog.e(json);
                // A reply for text that has since changed is dropped; the current text's reply follows.
                if (!content.equals(etSs.getText().toString())) {
                    return;
                }
                // An empty reply body counts as no matches and gives the same empty list and tip
                // as cleared input.
                if(TextUtils.isEmpty(json)){
                    findsBeans.clear();
                    myReportAdapter.notifyDataSetChanged();
                    showView();

                }else {
                    // The anonymous TypeToken subclass keeps the generic type so Gson can build an
                    // ArrayList of LessonBean; clearing before addAll replaces the old results
                    // rather than appending to them.
                    Type listType = new TypeToken<ArrayList<LessonBean>>() {
                    }.getType();
                    findsBeans.clear();
                    findsBeans.addAll(GsonUtils.fromJson(json, listType));
                    myReportAdapter.notifyDataSetChanged();
                    showView();
                }
            }

            @Override
            public void onError(String error) {
                // The base class handles the error before the stale check, so it runs even for
                // outdated queries; only the current query's failure empties the list.
                super.onError(error);
                if (!content.equals(etSs.getText().toString())) {
                    return;
                }
                findsBeans.clear();
                myReportAdapter.notifyDataSetChanged();
                showView();
            }
        });
    }

    private void showView() {
        // The results panel and the tip are always opposite: results show when the list has items,
        // the tip shows when it is empty.
        hasinput.setVisibility(findsBeans.isEmpty() ? View.GONE : View.VISIBLE);
        tip.setVisibility(!findsBeans.isEmpty() ? View.GONE : View.VISIBLE);
    }


    @OnClick({R.id.remen1, R.id.remen2, R.id.remen3, R.id.remen4, R.id.remen5, R.id.remen6, R.id.remen7, R.id.remen8})
    public void onViewClicked(View view) {
        // Setting the text triggers afterTextChanged and so a search; the selection is then placed
        // after the last character so the cursor sits at the end.
        switch (view.getId()) {
            case R.id.remen1:
                etSs.setText(remen1.getText());
                etSs.setSelection(remen1.getText().length());
                break;
            case R.id.remen2:
                etSs.setText(remen2.getText());
                etSs.setSelection(remen2.getText().length());

                break;
            case R.id.remen3:
                etSs.setText(remen3.getText());
                etSs.setSelection(remen3.getText().length());

                break;
            case R.id.remen4:
                etSs.setText(remen4.getText());
                etSs.setSelection(remen4.getText().length());

                break;
            case R.id.remen5:
                etSs.setText(remen5.getText());
                etSs.setSelection(remen5.getText().length());

                break;
            case R.id.remen6:
                etSs.setText(remen6.getText());
                etSs.setSelection(remen6.getText().length());

                break;
            case R.id.remen7:
                etSs.setText(remen7.getText());
                etSs.setSelection(remen7.getText().length());

                break;
            case R.id.remen8:
                etSs.setText(remen8.getText());
                etSs.setSelection(remen8.getText().length());
                break;
            default:
                break;
        }
    }

    /**
     * Binds each lesson to a home_lesson_item row; its data list is the activity's shared results
     * list.
     */
    class MyLessonAdapter extends CommonAdapter<LessonBean> {

        public MyLessonAdapter(Context context, List<LessonBean> datas) {
            super(context, R.layout.home_lesson_item, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final LessonBean item, final int position) {
            holder.setText(R.id.kcnj, item.getClassname1());
            holder.setText(R.id.title, item.getTitle());
            holder.setText(R.id.tip_content, item.getCoursename());
            ImageView imageView = (ImageView) holder.getView(R.id.image_head);
            GlideUtil.loadCircleImage(imageView, ServerIPConfig.getUrl(item.getLecturerlog()), R.drawable.lesson_defaut_head, R.drawable.lesson_defaut_head, mContext);
            holder.setText(R.id.teacher, item.getLecturername());
            String purchaseprice = item.getPurchaseprice();
            // Only these exact strings count as free; e.g. "0.00" shows the free label, while
            // "0.000" or "00" are shown as a price with the yuan sign.
            if ("0".equals(purchaseprice) || "0.0".equals(purchaseprice) || "0.00".equals(purchaseprice)) {
                holder.setText(R.id.price, "免费");
            } else {
                holder.setText(R.id.price, "\u00A5" + item.getPurchaseprice());
            }
            // This view shows the list price with a strike-through; the flag is ORed into the
            // existing paint flags so the other flags stay set.
            TextView textView = (TextView) holder.getView(R.id.discountprice);
            textView.setText("\u00A5" + item.getPrice());
            // nextInt(50) gives 0 to 49, so the shown sales count is 50 to 99, drawn again each
            // time convert binds the row.
            int sale = new Random().nextInt(50) + 50;
            holder.setText(R.id.count, "销量(" + sale + ")");
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The listener is set again on each bind so a reused row opens the lesson it shows
            // now; that lesson is passed to the detail screen as a JSON string.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LessonDetailActivity.start(mContext, GsonUtils.toJson(item));
                }
            });
        }
    }


}
