package learn.net.netlearn;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import learn.net.netlearn.activity.AutoSkipActivity;

/**
 * The app's start under Robolectric, its host here: starts the stand-in course server, launches
 * AutoSkipActivity as the launcher icon would and prints the screen it routes to. Left out of the
 * default test run; run it with `mvn -B test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() {
        TestSupport.startServer();
        AutoSkipActivity start = Robolectric.buildActivity(AutoSkipActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent next = TestSupport.nextStarted(start);
        System.out.println("AutoSkipActivity routes to " + next.getComponent().getClassName());
    }
}
