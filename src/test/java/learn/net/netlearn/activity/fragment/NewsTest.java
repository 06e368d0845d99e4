/*
 * Tests the news tab, FoundFragment, and the news detail screen, MynewsDetailActivity, against the
 * test server, with the first user logged in by setUp. The first test follows one path from end to
 * end. It opens the tab and reads the first row, then clicks it. It builds the detail activity
 * from the started intent and checks the rich body text, the related course and the share intent.
 * The second test builds the detail screen from a hand-made intent whose course id matches no
 * course, and checks that neither share nor the course link starts anything. found() and the two
 * text() helpers look up views; tap comes from MyCoursesTest.
 */
package learn.net.netlearn.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import learn.net.netlearn.R;
import learn.net.netlearn.TestSupport;
import learn.net.netlearn.activity.login.NetLearnHomeActivity;
import learn.net.netlearn.activity.me.LessonDetailActivity;
import learn.net.netlearn.activity.me.MynewsDetailActivity;
import learn.net.netlearn.netBean.homebean.LessonBean;
import learn.net.netlearn.utils.GsonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The news list (FoundFragment) and a news item's detail (MynewsDetailActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.enableClicks();
        TestSupport.loginFirstUser(RuntimeEnvironment.getApplication());
    }

    @Test
    public void newsRowOpensDetailWithContentCourseAndShare() {
        NetLearnHomeActivity home = Robolectric.buildActivity(NetLearnHomeActivity.class).setup().get();
        MyCoursesTest.tap(home.findViewById(R.id.linearlayout_home_page_community));
        // The wait asks for more than one item, because the footer alone already gives a count of
        // one.
        TestSupport.waitFor(() -> found(home) != null && found(home).airportRmspListview.getAdapter().getCount() > 1);
        // published news only, newest first, then the list's footer
        FoundFragment found = found(home);
        // The count is three published news items plus the footer.
        assertEquals(4, found.airportRmspListview.getAdapter().getCount());
        View row = found.airportRmspListview.getAdapter().getView(0, null, found.airportRmspListview);
        assertEquals("2020年初级会计职称考试报名时间公布", text(row, R.id.title));
        assertEquals("创建时间：2019-11-05 09:00:00", text(row, R.id.sub_title));
        row.performClick();
        Intent open = TestSupport.nextStarted(home);
        assertEquals(MynewsDetailActivity.class.getName(), open.getComponent().getClassName());

        // The started intent is passed to buildActivity, so the detail screen reads the same
        // extras it gets in the app.
        MynewsDetailActivity detail = Robolectric.buildActivity(MynewsDetailActivity.class, open).setup().get();
        // The test waits until both the related course title and the body text are filled before
        // checking anything.
        TestSupport.waitFor(() -> text(detail, R.id.kc_title).length() > 0 && text(detail, R.id.text).length() > 0);
        assertEquals("2020年初级会计职称考试报名时间公布", text(detail, R.id.title));
        // The body is shown as Spanned text. Markup becomes spans: no '<' is left, bold text
        // carries a StyleSpan and links carry a URLSpan.
        Spanned content = (Spanned) ((TextView) detail.findViewById(R.id.text)).getText();
        String plain = content.toString();
        assertTrue(plain, plain.startsWith("初级会计报名通知") && !plain.contains("<"));
        // The five characters starting at "11月上旬" must carry a bold StyleSpan; only the first span
        // found is checked.
        int bold = plain.indexOf("11月上旬");
        assertEquals(Typeface.BOLD, content.getSpans(bold, bold + 5, StyleSpan.class)[0].getStyle());
        // This is the first URLSpan found anywhere in the body.
        assertEquals("http://www.learnsite.example/src/detmoble.html?id=1010",
                content.getSpans(0, content.length(), URLSpan.class)[0].getURL());
        // related course 1010
        assertEquals("会计要素与账务处理，一次过关", text(detail, R.id.kc_title));
        assertEquals("¥299.00", text(detail, R.id.price));
        // Tapping the related course row, ll_xgkc, opens LessonDetailActivity with course 1010 as
        // JSON in the "id" extra.
        MyCoursesTest.tap(detail.findViewById(R.id.ll_xgkc));
        Intent lesson = TestSupport.nextStarted(detail);
        assertEquals(LessonDetailActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("1010", GsonUtils.fromJson(lesson.getStringExtra("id"), LessonBean.class).getId());

        // Share goes through a chooser; the ACTION_SEND intent it wraps sits in EXTRA_INTENT.
        MyCoursesTest.tap(detail.findViewById(R.id.image_share));
        Intent share = TestSupport.nextStarted(detail);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text is the course title, a colon, then the link to the course page.
        assertEquals("会计要素与账务处理，一次过关:http://www.learnsite.example/src/detmoble.html?id=1010",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareDoesNothingWithoutRelatedCourse() {
        // The extra "id" is a JSON object; its couresid 9999 matches no course, so no related
        // course is loaded.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MynewsDetailActivity.class)
                .putExtra("id", "{\"id\":\"2\",\"couresid\":\"9999\",\"title\":\"中考英语语法高频考点汇总\"}");
        MynewsDetailActivity detail = Robolectric.buildActivity(MynewsDetailActivity.class, open).setup().get();
        // Waiting for the body shows that the news itself has loaded, even though no related
        // course will arrive.
        TestSupport.waitFor(() -> text(detail, R.id.text).startsWith("中考语法十大高频考点"));
        MyCoursesTest.tap(detail.findViewById(R.id.image_share));
        MyCoursesTest.tap(detail.findViewById(R.id.ll_xgkc));
        // Neither tap started any activity, the share chooser included.
        assertNull(Shadows.shadowOf(detail).getNextStartedActivity());
    }

    /**
     * Returns the FoundFragment once the community tab has added it, otherwise null.
     */
    private static FoundFragment found(NetLearnHomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FoundFragment) {
                return (FoundFragment) f;
            }
        }
        return null;
    }

    /**
     * Searches from the decor view, so any view in the activity's window can be found.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }
}
