/*
 * Tests the four bottom tabs of NetLearnHomeActivity and the exit on a second back press. TABS and
 * FRAGMENTS are parallel arrays: index i pairs a tab view with the fragment class that tab shows.
 * tap(), assertShown() and fragment() all use the same index. setUp logs in the first user and
 * builds the home screen. tap() and back() idle the main looper after acting, so fragment
 * transactions and toasts have finished before the checks run.
 */
package learn.net.netlearn.activity.login;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import learn.net.netlearn.R;
import learn.net.netlearn.TestSupport;
import learn.net.netlearn.activity.fragment.FoundFragment;
import learn.net.netlearn.activity.fragment.HomeFragment;
import learn.net.netlearn.activity.fragment.LessonFragment;
import learn.net.netlearn.activity.fragment.MeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The home screen's bottom tabs and its back-twice exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * The order matters: TABS[i] must match FRAGMENTS[i], and tests name tabs by index, with 0 for
     * home and 2 for lessons.
     */
    private static final int[] TABS = {R.id.linearlayout_home_page_home, R.id.linearlayout_home_page_community,
            R.id.linearlayout_lesson_page_home, R.id.linearlayout_home_page_me};
    private static final Class<?>[] FRAGMENTS = {HomeFragment.class, FoundFragment.class, LessonFragment.class, MeFragment.class};

    private NetLearnHomeActivity home;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.loginFirstUser(RuntimeEnvironment.getApplication());
        home = Robolectric.buildActivity(NetLearnHomeActivity.class).setup().get();
        // Lets the transaction that adds HomeFragment, and any posted work, finish before the
        // first check.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tabsSwitchFragments() {
        assertShown(0);
        Fragment first = fragment(HomeFragment.class);
        // Visits every other tab and ends back on 0, so the first fragment can be compared
        // afterwards.
        for (int tab : new int[]{1, 2, 3, 0}) {
            tap(tab);
            assertShown(tab);
        }
        assertSame(first, fragment(HomeFragment.class)); // kept and shown again, not rebuilt
    }

    @Test
    public void retappingCurrentTabKeepsIt() {
        tap(2);
        // Tapping the selected tab again must neither hide it nor select another tab.
        tap(2);
        assertShown(2);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        // The first press only shows the toast and starts the two-second window.
        back();
        assertEquals("再按一次退出程序", LoginFlowTest.toast());
        assertFalse(home.isFinishing());
        back();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backPressesMoreThanTwoSecondsApartOnlyWarn() throws InterruptedException {
        back();
        // The 2100 ms sleep passes the two-second window by 100 ms, so the second press counts as
        // a first press again.
        Thread.sleep(2100); // onKeyUp reads System.currentTimeMillis, the real clock under Robolectric
        // Clears the first toast, so the check below reads the toast from the second press.
        ShadowToast.reset();
        back();
        assertEquals("再按一次退出程序", LoginFlowTest.toast());
        assertFalse(home.isFinishing());
    }

    private void tap(int tab) {
        home.findViewById(TABS[tab]).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void back() {
        // Only an ACTION_UP event is sent, because the exit logic runs in onKeyUp.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    /** Only this tab is selected and only its fragment is visible; the others, if made, are hidden. */
    private void assertShown(int tab) {
        // A fragment that has not been made yet is null and is skipped, so tabs never opened
        // cannot fail the check.
        for (int i = 0; i < TABS.length; i++) {
            View v = home.findViewById(TABS[i]);
            assertEquals("tab " + i, i == tab, v.isSelected());
            Fragment f = fragment(FRAGMENTS[i]);
            if (i == tab) {
                assertTrue(FRAGMENTS[i].getSimpleName(), f != null && f.isAdded() && !f.isHidden());
            } else if (f != null) {
                assertTrue(FRAGMENTS[i].getSimpleName(), f.isHidden());
            }
        }
    }

    /**
     * Returns the first fragment of the given class in the manager, or null if none has been
     * added.
     */
    private Fragment fragment(Class<?> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }
}
