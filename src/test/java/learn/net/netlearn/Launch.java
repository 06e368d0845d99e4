package learn.net.netlearn;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import learn.net.netlearn.activity.AutoSkipActivity;
import learn.net.netlearn.activity.login.CodeLoginActivity;
import learn.net.netlearn.activity.login.VersionChangedPageActivity;
import learn.net.netlearn.server.CourseServer;

/**
 * The app's start under Robolectric, its host here: starts the stand-in course server, launches
 * AutoSkipActivity as the launcher icon would and prints the screen it routes to. With
 * -Dphone=NUMBER it goes on as a user would: through the guide to login, asks for a code (the
 * server prints it), enters that code and prints the screen that the login opens. Left out of the
 * default test run; run it with `mvn -B test -Dtest=Launch [-Dphone=13800138000]`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() {
        TestSupport.startServer();
        AutoSkipActivity start = Robolectric.buildActivity(AutoSkipActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent next = print("AutoSkipActivity", start);
        String phone = System.getProperty("phone");
        if (phone == null) {
            return;
        }
        if (next.getComponent().getClassName().equals(VersionChangedPageActivity.class.getName())) {
            VersionChangedPageActivity guide = Robolectric.buildActivity(VersionChangedPageActivity.class, next)
                    .setup().windowFocusChanged(true).get();
            ViewPager pager = guide.findViewById(R.id.pager);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            ShadowLooper.idleMainLooper();
            pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.i_know_tv).performClick();
            next = print("the guide's last page", guide);
        }
        CodeLoginActivity login = Robolectric.buildActivity(CodeLoginActivity.class, next).setup().get();
        ((TextView) login.findViewById(R.id.et_account)).setText(phone);
        login.findViewById(R.id.obtain_sms).performClick();
        TestSupport.waitFor(() -> CourseServer.lastCode(phone) != null);
        ((TextView) login.findViewById(R.id.identify_code)).setText(CourseServer.lastCode(phone));
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.btn_login).performClick();
        print("logging in", login);
    }

    private static Intent print(String from, Activity activity) {
        Intent next = TestSupport.nextStarted(activity);
        System.out.println(from + " opens " + next.getComponent().getClassName());
        return next;
    }
}
