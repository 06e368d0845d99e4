package learn.net.netlearn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import learn.net.netlearn.netBean.loginNetBean.LoginRes;
import learn.net.netlearn.server.CourseServer;
import learn.net.netlearn.system.GlobalConfig;
import learn.net.netlearn.system.SystemPrefs;
import learn.net.netlearn.utils.FileUtils;
import learn.net.netlearn.utils.GsonUtils;

import static org.junit.Assert.fail;

/**
 * Shared by the tests: the stand-in course server behind the JVM proxy settings, and waiting on
 * the main looper for the app's asynchronous answers.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stand-in course server (once per JVM class loader) and points the app at it. */
    public static void startServer() {
        CourseServer.useAsProxy();
    }

    /**
     * A first start: no saved config at all. GlobalConfig outlives one test's application in the
     * shared sandbox, so its in-memory config is dropped too, and so is a click debounce left on.
     */
    public static void freshInstall(Context context) {
        FileUtils.writeCache(context, "appSystemPrefs.x", "");
        GlobalConfig.setSystemConfig(null);
        enableClicks();
    }

    /** Saves the data file's first user (phone 13800138000) as the logged-in user. */
    public static LoginRes loginFirstUser(Context context) {
        freshInstall(context);
        LoginRes user = GsonUtils.fromJson("{\"uniquecode\":\"" + USER_UC + "\",\"nickname\":\"小明同学\","
                + "\"headimg\":\"img/head/u1.jpg\",\"realname\":\"王小明\",\"phone\":" + USER_PHONE + "}", LoginRes.class);
        SystemPrefs.setUserInfo(context, user);
        return user;
    }

    public static final String USER_UC = "9f1c2e7a4b6d48c0a3e5f7b912d4c6e8";
    public static final String USER_PHONE = "13800138000";

    /**
     * ButterKnife's click debounce is one static flag, turned back on by a post to the main looper;
     * a test that ends right after a tap leaves it off, and later taps would be dropped.
     */
    public static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Waits for the activity to start another screen and returns that intent. */
    public static Intent nextStarted(final Activity activity) {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }
}
