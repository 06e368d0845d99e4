/*
 * Shows the purchase summary for one lesson and starts its payment. The lesson arrives as a JSON
 * string under the "id" extra or the saved state. onCreate parses it into lessonBean and shows it
 * alongside the logged-in user's name and phone. Tapping buy first makes sure READ_PHONE_STATE is
 * granted. apppay then asks the server for order data through RequestPackage and hands the
 * response to an AlipayTask. This activity is the task's listener, and its onsuccess closes the
 * screen.
 */
package learn.net.netlearn.activity.me;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import logging.ExceptionLogger;

import java.util.Calendar;
import java.util.Random;
import java.util.Timer;

import learn.net.netlearn.R;
import learn.net.netlearn.activity.common.MosActivity;
import learn.net.netlearn.app.MosApplication;
import learn.net.netlearn.netBean.AlipayTask;
import learn.net.netlearn.netBean.homebean.LessonBean;
import learn.net.netlearn.netBean.loginNetBean.LoginRes;
import learn.net.netlearn.network.JsonCallBackWrapper;
import learn.net.netlearn.network.RequestPackage;
import learn.net.netlearn.system.SystemPrefs;
import learn.net.netlearn.utils.FLog;
import learn.net.netlearn.utils.GsonUtils;

public class LessonDDDetailActivity extends MosActivity implements AlipayTask.AlipayListener {
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lesson_name)
    TextView lessonName;
    @BindView(R.id.lesson_time)
    TextView lessonTime;
    @BindView(R.id.lesson_owner)
    TextView lessonOwner;
    @BindView(R.id.lesson_acname)
    TextView lessonAcname;
    @BindView(R.id.lesson_acphone)
    TextView lessonAcphone;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.xzfprice)
    TextView xzfprice;
    @BindView(R.id.lesson_buy)
    TextView lessonBuy;
    /**
     * Raw lesson JSON, kept so onSaveInstanceState can store it under "id" and onCreate can parse
     * it again when the activity is recreated.
     */
    private String lessonJson;
    private LessonBean lessonBean;
    private Timer timer;
    /**
     * Request code that onRequestPermissionsResult matches to resume the payment.
     */
    private static final int REQUEST_READ_PHONE_STATE_PERMISSION = 0x460;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_lessondddetail);
        ButterKnife.bind(this);
        // Saved state is checked before the intent, so a recreated activity uses the JSON it
        // stored instead of reading the extra again.
        if (savedInstanceState != null) {
            lessonJson = savedInstanceState.getString("id");
        } else if (getIntent() != null) {
            lessonJson = getIntent().getStringExtra("id");
        }
        // lessonBean is reused later by apppay for the order's course name, price, id and course
        // code.
        lessonBean = GsonUtils.fromJson(lessonJson, LessonBean.class);
        lessonName.setText("课程名称：" + lessonBean.getClassname1());
        lessonTime.setText("课程时间：" + lessonBean.getCoursestart() + "-" + lessonBean.getCourseend());
        lessonOwner.setText("店铺：" + lessonBean.getLecturername());
        LoginRes loginRes = SystemPrefs.readUserInfo(mContext);
        // Both a missing user record and an empty nickname show an empty name after the label.
        lessonAcname.setText("用户名：" + ((loginRes == null || TextUtils.isEmpty(loginRes.getNickname())) ? "" : loginRes
                .getNickname()));
        lessonAcphone.setText("联系电话：" + (loginRes == null ? "" : "" + loginRes.getPhone()));
        // The same purchase price fills both price labels and the buy button; for example, a price
        // of 99 shows ¥99 twice and 支付  99元.
        price.setText("¥" + lessonBean.getPurchaseprice());
        xzfprice.setText("¥" + lessonBean.getPurchaseprice());
        lessonBuy.setText("支付  " + lessonBean.getPurchaseprice() + "元");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("id", lessonJson);
    }

    /**
     * The id parameter must hold the lesson's JSON, because onCreate parses this extra as a
     * LessonBean.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, LessonDDDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @OnClick(R.id.image_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
        finish();
    }

    @OnClick(R.id.lesson_buy)
    public void onLessonBuyClicked() {
        // Payment starts at once only when READ_PHONE_STATE is already granted or the SDK is below
        // Jelly Bean. Otherwise this tap only requests the permission, and the request code is
        // matched in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            // If the permission request throws, the exception is only logged, and that tap ends
            // without a payment.
            try {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE_PERMISSION);
            } catch (Exception e) {
                ExceptionLogger.log(e);
            }
        } else {
            apppay();
        }
    }

    private void apppay() {
        // order id: date and time digits followed by a four-digit random number
        Calendar cal = Calendar.getInstance();
        String year = "" + cal.get(Calendar.YEAR);
        String month = "" + (cal.get(Calendar.MONTH) + 1);
        String date = "" + cal.get(Calendar.DATE);
        String hour = "" + cal.get(Calendar.HOUR_OF_DAY);
        String min = "" + cal.get(Calendar.MINUTE);
        String sec = "" + cal.get(Calendar.SECOND);
        // The fields are not zero-padded, so the id's length varies; month 3 adds one digit and
        // month 11 adds two.
        String orderID = year + month + date + hour + min + sec;

        Random random = new Random();
        // nextInt(8999) returns 0 to 8998, so num runs from 1000 to 9998 and always has four
        // digits.
        int num = random.nextInt(8999) + 1000;
        orderID += num;


        // The price is sent exactly as lessonBean holds it, and the user comes from
        // MosApplication's getUserUC. The description sent is the course code, id and name, joined
        // by commas.
        RequestPackage.AccountPackage.apppay(mContext, orderID, lessonBean.getCoursename(), lessonBean
                .getPurchaseprice(), MosApplication.getInstance().getUserUC(), lessonBean.getId(), lessonBean.getCoursecode
                () + "," + lessonBean.getId() + "," + lessonBean.getCoursename(), "0", "0", new JsonCallBackWrapper
                (this) {

            @Override
            public void onSuccess(String response) {
                FLog.e(response);
                AlipayTask alipayTask = new AlipayTask(LessonDDDetailActivity.this.mContext, LessonDDDetailActivity.this);
                alipayTask.execute(response, null, null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // When the answer to this request comes back, the payment is started again.
            case REQUEST_READ_PHONE_STATE_PERMISSION:
                apppay();
                break;
        }
    }

    @Override
    public void onsuccess() {
        finish();
    }
}
