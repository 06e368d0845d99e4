package learn.net.netlearn.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a button: start() disables it and shows the seconds left each tick; at the end
 * it is enabled again with its first text.
 */
public class CountDownTimerUtils {
    private final TextView textView;
    private final CharSequence firstText;
    private final CountDownTimer timer;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        this.textView = textView;
        this.firstText = textView.getText();
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountDownTimerUtils.this.textView.setText((millisUntilFinished + 999) / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                CountDownTimerUtils.this.textView.setText(firstText);
                CountDownTimerUtils.this.textView.setEnabled(true);
            }
        };
    }

    public void start() {
        textView.setEnabled(false);
        timer.start();
    }
}
