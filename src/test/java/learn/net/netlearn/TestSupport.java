package learn.net.netlearn;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Shadows;

import java.util.concurrent.Callable;

import learn.net.netlearn.server.CourseServer;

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
