/*
 * Tests the home screen's third tab, LessonFragment, against the test server started in setUp, and
 * checks when the course list or the tip is shown. Each test builds NetLearnHomeActivity and taps
 * the tab through open(). It then polls with TestSupport.waitFor, because the course list fills
 * only after a network answer. The field home is shared by open() and find(). open() builds the
 * activity only if the test has not built it already, so the second test can first wait out the
 * home tab's loads. The static tap() is also used by NewsTest.
 */
package learn.net.netlearn.activity.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;


import learn.net.netlearn.R;
import learn.net.netlearn.TestSupport;
import learn.net.netlearn.activity.login.NetLearnHomeActivity;
import learn.net.netlearn.activity.me.LessonDetailActivity;
import learn.net.netlearn.netBean.homebean.LessonBean;
import learn.net.netlearn.netBean.loginNetBean.LoginRes;
import learn.net.netlearn.system.SystemPrefs;
import learn.net.netlearn.utils.GsonUtils;

import static org.junit.Assert.assertEquals;

/**
 * My courses (LessonFragment), the third tab of NetLearnHomeActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCoursesTest {

    /**
     * The second test sets this before calling open(); otherwise open() sets it on first use.
     * find() reads it, so it must be set before find() is called.
     */
    private NetLearnHomeActivity home;

    @Before
    public void setUp() throws Exception {
        // The server must be running before any activity is built, because the fragments start
        // their loads while they are being set up.
        TestSupport.startServer();
        TestSupport.enableClicks();
    }

    @Test
    public void firstTabListsPaidCoursesOtherTabsShowTip() {
        TestSupport.loginFirstUser(RuntimeEnvironment.getApplication());
        LessonFragment courses = open();
        // The adapter is filled only after the server answers, so the count is polled rather than
        // read right away.
        TestSupport.waitFor(() -> courses.list.getAdapter().getCount() > 0);
        // paid orders (paystatus 1) of the first user: 1003 then 1008
        assertEquals(2, courses.list.getAdapter().getCount());
        assertEquals(View.VISIBLE, courses.list.getVisibility());
        assertEquals(View.GONE, courses.tip.getVisibility());
        // Position 1 is the second paid order, course 1008. Its row carries that course's title,
        // and clicking it opens that course.
        View row = courses.list.getAdapter().getView(1, null, courses.list);
        assertEquals("计算机-程序设计", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.performClick();
        // The row's own click listener starts the detail screen; nextStarted returns the intent
        // that home started.
        Intent lesson = TestSupport.nextStarted(home);
        assertEquals(LessonDetailActivity.class.getName(), lesson.getComponent().getClassName());
        // The extra "id" holds a whole LessonBean as JSON, not a bare id, so it is parsed back
        // before its id is compared.
        assertEquals("1008", GsonUtils.fromJson(lesson.getStringExtra("id"), LessonBean.class).getId());

        // Each of the three other tabs must hide the list and show the tip; the loop taps them one
        // after another.
        for (View tab : new View[]{courses.wk, courses.gkk, courses.gqk}) {
            tap(tab);
            assertEquals(View.GONE, courses.list.getVisibility());
            assertEquals(View.VISIBLE, courses.tip.getVisibility());
        }
        // Going back to qbkc, the first tab, must show the list again and hide the tip.
        tap(courses.qbkc);
        assertEquals(View.VISIBLE, courses.list.getVisibility());
        assertEquals(View.GONE, courses.tip.getVisibility());

        // a refresh that answers an empty list empties the shown list too
        SystemPrefs.setUserInfo(RuntimeEnvironment.getApplication(), GsonUtils.fromJson(
                "{\"uniquecode\":\"0d3e5f7a9b1c4d6e8f0a2b4c6d8e0f1a\"}", LoginRes.class));
        // onRefresh is called directly, so no swipe is needed. It now loads for the user just
        // saved, and the wait ends once the ListView shows no rows.
        courses.onRefresh();
        TestSupport.waitFor(() -> courses.list.getCount() == 0);
    }

    @Test
    public void userWithoutPaidCoursesKeepsTheTip() {
        // a user new to the server (as an SMS login of a new phone makes): getpayc answers an empty list
        TestSupport.freshInstall(RuntimeEnvironment.getApplication());
        SystemPrefs.setUserInfo(RuntimeEnvironment.getApplication(), GsonUtils.fromJson(
                "{\"uniquecode\":\"0d3e5f7a9b1c4d6e8f0a2b4c6d8e0f1a\",\"nickname\":\"学员5678\"}", LoginRes.class));
        // The activity is built here instead of in open(), so the test can wait for the home tab
        // before switching to courses.
        home = Robolectric.buildActivity(NetLearnHomeActivity.class).setup().get();
        // the home page's three loads share the screen's loading dialog: let them finish first
        HomeFragment first = (HomeFragment) home.getSupportFragmentManager().getFragments().get(0);
        // If a home load were still running, the dialog check below could see that load's dialog
        // close instead of the courses load's.
        TestSupport.waitFor(() -> first.gridview.getAdapter() != null && first.mGridViewPager.getAdapter() != null
                && first.bannerViewPager.getAdapter().getCount() > 0);
        LessonFragment courses = open();
        // An empty answer leaves the count at zero, which it already is before the load. So the
        // test waits for the loading dialog to close, not for the count.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, courses.list.getAdapter().getCount());
        assertEquals(View.VISIBLE, courses.tip.getVisibility());
        assertEquals(View.GONE, courses.list.getVisibility());
    }

    /**
     * Taps the courses tab and returns the LessonFragment. The fragment is added by that click and
     * its list is bound when its view is made, so both are polled before it is returned.
     */
    private LessonFragment open() {
        if (home == null) {
            home = Robolectric.buildActivity(NetLearnHomeActivity.class).setup().get();
        }
        tap(home.findViewById(R.id.linearlayout_lesson_page_home));
        // find() can return null on the first polls, so each call is checked before its list is
        // read.
        TestSupport.waitFor(() -> find() != null && find().list != null);
        return find();
    }

    /** A tap lets the main looper run, which turns ButterKnife's click debounce back on. */
    static void tap(View view) {
        view.performClick();
        // Without this idle, a second tap right after the first would be dropped, as in the loop
        // that taps three tabs in a row.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first LessonFragment in the activity's fragment manager, or null before the
     * courses tab has been opened.
     */
    private LessonFragment find() {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof LessonFragment) {
                return (LessonFragment) f;
            }
        }
        return null;
    }
}
