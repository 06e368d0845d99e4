/*
 * Shows the detail of one promotion message. The message's JSON arrives through the launching
 * intent or the saved state, and its header fields are filled at once. Two separate server
 * requests then load the rich-text body and the linked course card. Each callback writes its own
 * field (newsDetailBean, lessonBean), so the replies may arrive in either order. The share button
 * and the course-card tap only act once the course reply has set lessonBean.
 */
package learn.net.netlearn.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;

import learn.net.netlearn.R;
import learn.net.netlearn.activity.common.MosActivity;
import learn.net.netlearn.netBean.homebean.KejianBean;
import learn.net.netlearn.netBean.homebean.LessonBean;
import learn.net.netlearn.netBean.homebean.NewsDetailBean;
import learn.net.netlearn.network.JsonCallBackWrapper;
import learn.net.netlearn.network.RequestPackage;
import learn.net.netlearn.system.ServerIPConfig;
import learn.net.netlearn.utils.FLog;
import learn.net.netlearn.utils.GlideUtil;
import learn.net.netlearn.utils.GsonUtils;
import learn.net.netlearn.utils.UIUtils;

/**
 *  推广消息详情
 */

public class MynewsDetailActivity extends MosActivity {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.image_share)
    ImageView imageShare;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sub_title)
    TextView subTitle;
    @BindView(R.id.image_courseimg)
    ImageView imageCourseimg;
    @BindView(R.id.kc_title)
    TextView kcTitle;
    @BindView(R.id.kc_content)
    TextView kcContent;
    @BindView(R.id.discountprice)
    TextView discountpriceText;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.ll_xgkc)
    LinearLayout llXgkc;
    /**
     * onSaveInstanceState saves it again so a recreated screen parses the same JSON.
     */
    private String kejianJson;
    /**
     * Parsed from kejianJson; its id selects the message body and its couresid selects the course.
     */
    private KejianBean bean;
    private NewsDetailBean newsDetailBean;
    /**
     * Null until the course request succeeds with a non-empty list; onViewClicked checks it before
     * sharing.
     */
    private LessonBean lessonBean;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mynews);
        ButterKnife.bind(this);

        // A saved bundle wins over the intent. Both use the key "id", which holds the whole
        // KejianBean JSON rather than a bare id, and start() and onSaveInstanceState write that
        // same key.
        if (bundle != null) {
            kejianJson = bundle.getString("id");
        } else if (getIntent() != null) {
            kejianJson = getIntent().getStringExtra("id");
        }

        // With no JSON the screen keeps its layout defaults and no request is sent.
        if (!TextUtils.isEmpty(kejianJson)) {
            bean = GsonUtils.fromJson(kejianJson, KejianBean.class);
            title.setText(bean.getTitle());
            name.setText(bean.getLecturername());
            subTitle.setText("创建时间：" + bean.getCreatedate());
            GlideUtil.loadCircleImage(imageHead,
                    ServerIPConfig.getUrl(bean.getLecturerlog()),
                    R.drawable.lesson_defaut_head,
                    R.drawable.lesson_defaut_head,
                    mContext);
            //获取新闻详情
            RequestPackage.AccountPackage.getdpnbyid(mContext, bean.getId(), new JsonCallBackWrapper(this) {
                @Override
                public void onSuccess(String response) {
                    FLog.e(response);
                    if (!TextUtils.isEmpty(response)) {
                        // The reply is a JSON array and only its first element is used; a null or
                        // empty list leaves the body text unchanged.
                        ArrayList<NewsDetailBean> list = GsonUtils.fromJson(response,
                                new TypeToken<ArrayList<NewsDetailBean>>() {
                                }.getType());
                        if (list != null && !list.isEmpty()) {
                            newsDetailBean = list.get(0);

                            // Set before the rich text is rendered so links in the rendered body
                            // respond to taps.
                            text.setMovementMethod(LinkMovementMethod.getInstance());
                            RichText.from(newsDetailBean.getAdvcontent())
                                    .into(text);
                        }
                    }
                }
            });

            //获取单个课程
            RequestPackage.AccountPackage.getcourescid(mContext, bean.getCouresid(), new JsonCallBackWrapper(MynewsDetailActivity.this, true) {
                @Override
                public void onSuccess(String response) {
                    // Unlike the news request, an empty course reply is reported to the user with
                    // the "暂无数据" message.
                    if (TextUtils.isEmpty(response)) {
                        UIUtils.showMessage(mContext, "暂无数据");
                    } else {
                        ArrayList<LessonBean> list = GsonUtils.fromJson(response,
                                new TypeToken<ArrayList<LessonBean>>() {
                                }.getType());
                        if (list != null && !list.isEmpty()) {
                            lessonBean = list.get(0);
                            kcTitle.setText(lessonBean.getTitle());
                            kcContent.setText(lessonBean.getCoursename());
                            GlideUtil.loadCornersImage(mContext, imageCourseimg, ServerIPConfig.getUrl(lessonBean.getCourseimg()));

                            String purchaseprice = lessonBean.getPurchaseprice();
                            // Only these three exact strings count as free: "0.00" shows 免费, while
                            // "12.5" shows ¥12.5.
                            if ("0".equals(purchaseprice) || "0.0".equals(purchaseprice) || "0.00".equals(purchaseprice)) {
                                price.setText("免费");
                            } else {
                                price.setText("¥" + lessonBean.getPurchaseprice());
                            }

                            // The list price is shown crossed out next to the purchase price;
                            // OR-ing the strike-through flag keeps the TextView's other paint
                            // flags.
                            discountpriceText.setText("¥" + lessonBean.getPrice());
                            discountpriceText.setPaintFlags(
                                    discountpriceText.getPaintFlags() |
                                            Paint.STRIKE_THRU_TEXT_FLAG);

                            // The course card becomes tappable only here, so a tap before the
                            // course loads does nothing; the lesson is passed on re-serialised as
                            // JSON.
                            llXgkc.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    LessonDetailActivity.start(mContext, GsonUtils.toJson(lessonBean));
                                }
                            });

                        }
                    }
                }
            });

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("id", kejianJson);
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    /**
     * json must be a KejianBean in JSON form; onCreate parses it from the "id" extra.
     */
    public static void start(Context context, String json) {
        Intent intent = new Intent(context, MynewsDetailActivity.class);
        intent.putExtra("id", json);
        context.startActivity(intent);
    }

    @OnClick({R.id.image_back, R.id.image_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_share:
                //分享，课程未加载时无可分享内容
                if (lessonBean == null) {
                    break;
                }
                Intent textIntent = new Intent(Intent.ACTION_SEND);
                textIntent.setType("text/plain");
                // The shared text is the lesson title, a colon, and a web address that carries the
                // lesson id.
                textIntent.putExtra(Intent.EXTRA_TEXT, lessonBean.getTitle() + ":http://www.learnsite.example/src/detmoble.html?id=" + lessonBean.getId());
                startActivity(Intent.createChooser(textIntent, "分享"));
                break;
        }
    }
}
