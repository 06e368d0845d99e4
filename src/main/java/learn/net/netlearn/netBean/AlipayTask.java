/*
 * Runs an Alipay payment off the UI thread and reports the outcome. The order string passed to
 * execute goes to the SDK's PayTask in doInBackground, which returns a raw result string.
 * onPostExecute then runs on the UI thread, parses that string with PayResult, shows a toast for
 * success, pending or failure, and calls the listener only on success.
 */
package learn.net.netlearn.netBean;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.Timer;
import java.util.TimerTask;

import learn.net.netlearn.utils.FLog;

public class AlipayTask extends AsyncTask<String, Void, String> {
    private static final String TAG = "AlipayTask";
    private Context mContext;
    private int mType;
    private ProgressDialog dialog;
    private Timer timer;
    private AlipayTask.AlipayListener alipayListener;
    public AlipayTask(Context context, AlipayTask.AlipayListener alipayListener) {
        mContext = context;
        this.alipayListener=alipayListener;
    }
    public interface AlipayListener{
        void onsuccess();
    }
    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... params) {
        // The cast throws ClassCastException unless the constructor was given an Activity, not an
        // application or service context.
        PayTask task = new PayTask((Activity) mContext);
        // Only params[0] is read, so execute must get at least one argument. The SDK call blocks
        // until the payment flow ends, which is why it runs here in the background.
        return task.pay(params[0], false);
    }

    @Override
    protected void onPostExecute(String result) {
        if (dialog != null)
            dialog.dismiss();
        timer=new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1000, 10000);
        PayResult payResult = new PayResult(result);
        payResult.getResult();

        // Any status other than 9000 or 8000, including null, goes to the failure branch;
        // TextUtils.equals returns false for null instead of throwing.
        String resultStatus = payResult.getResultStatus();
        FLog.e(result);
        // resultStatus 为“9000”则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {

            Toast.makeText(mContext, "支付宝支付成功",
                    Toast.LENGTH_SHORT).show();
            // The toast is shown first, then the listener is called; the listener must be
            // non-null, because it is called without a check.
            alipayListener.onsuccess();
        } else {
            // "8000"代表支付结果还在等待确认
            if (TextUtils.equals(resultStatus, "8000")) {
                Toast.makeText(mContext, "支付宝支付结果确认中",
                        Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(mContext, "支付宝支付失败"+payResult.getResult(),
                        Toast.LENGTH_SHORT).show();

            }
        }
    }


}
