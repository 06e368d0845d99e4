/*
 * Exercises the lesson detail screen, which is built from a lesson JSON extra, against the test
 * server with the first user logged in. Tests open the activity through open() and wait until the
 * buy button is clickable before reading the purchase state. They then look into the view pager's
 * three pages: introduction, chapters and comments. Each page is found by the pager adapter's
 * "android:switcher:<pager id>:<position>" fragment tag. The player is read by reflection from a
 * private field, so its uri and playing state can be checked after play() or a tap. tap() idles
 * the main looper before clicking, so consecutive taps are not swallowed. lesson() builds the JSON
 * that this class and the order screen test both use.
 */
package learn.net.netlearn.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import learn.net.netlearn.R;
import learn.net.netlearn.TestSupport;
import learn.net.netlearn.activity.lesson.GZHragment;
import learn.net.netlearn.activity.me.LessonDDDetailActivity;
import learn.net.netlearn.activity.me.LessonDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The lesson detail screen; LessonDetailActivity.play's branches; the free price labels. */
@RunWith(RobolectricTestRunner.class)
public class LessonDetailActivityTest {

    /**
     * Base of the chapter video paths; the tests append "<course>-<chapter>.mp4".
     */
    private static final String VIDEO = "http://www.mos-server.example/video/";

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.loginFirstUser(RuntimeEnvironment.getApplication());
    }

    @Test
    public void detailShowsLessonPlaysFreeChapterRefusesPaidSharesAndBuys() {
        // course 1001, not bought by the logged-in user
        final LessonDetailActivity activity = open("1001", "99.00");
        // Its becoming clickable is the signal used throughout this class that the purchase query
        // has answered.
        final TextView buy = activity.findViewById(R.id.lesson_buy);
        assertEquals("小学作文提分课", text(activity.findViewById(R.id.title)));
        assertEquals("¥99.00", text(activity.findViewById(R.id.lesson_price)));
        TestSupport.waitFor(() -> buy.isClickable());
        assertEquals("立即购买", text(buy));

        // introduction, chapters and comments from the server
        TestSupport.waitFor(() -> page(activity, 1).findViewById(R.id.list).getVisibility() == View.VISIBLE
                && page(activity, 2).findViewById(R.id.list).getVisibility() == View.VISIBLE);
        assertTrue(text(page(activity, 0).findViewById(R.id.content)).startsWith("面向三至六年级学生"));
        ListView chapters = page(activity, 1).findViewById(R.id.list);
        assertEquals(3, chapters.getCount());
        // row() asks the adapter for a freshly built row, so the text is readable without the
        // ListView having laid out its children.
        assertEquals("第1讲 观察与积累", text(row(chapters, 0).findViewById(R.id.kcnj)));
        ListView comments = page(activity, 2).findViewById(R.id.list);
        assertEquals(2, comments.getCount());
        assertEquals("范文点评很实用。", text(row(comments, 0).findViewById(R.id.content)));

        // the start button plays the free first chapter, a paid chapter is refused
        tap(activity.findViewById(R.id.img_start));
        assertEquals(VIDEO + "1001-1.mp4", player(activity).getUri());
        assertTrue(player(activity).isPlaying());
        assertEquals("还未支付,只能免费观看部分章节", lastToast());
        // The second chapter is refused; the uri check after it shows the player kept the first
        // chapter.
        row(chapters, 1).performClick();
        assertEquals("还未支付,请支付后再观看", lastToast());
        assertEquals(VIDEO + "1001-1.mp4", player(activity).getUri());

        tap(activity.findViewById(R.id.image_share));
        // Sharing starts a chooser, so the shared text is read from the intent wrapped in
        // EXTRA_INTENT: the lesson title followed by the course page link for id 1001.
        Intent chooser = TestSupport.nextStarted(activity);
        assertEquals("从写好一句话开始，三步搞定记叙文:http://www.lessons.example/src/detmoble.html?id=1001",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // The order screen receives the same lesson JSON string, unchanged.
        tap(buy);
        Intent order = TestSupport.nextStarted(activity);
        assertEquals(LessonDDDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(lesson("1001", "99.00"), order.getStringExtra("id"));
    }

    /** play: the same path is not started again; a bought course plays paid chapters without a notice. */
    @Test
    public void playSkipsTheSamePathAndPlaysPaidChaptersOnceBought() {
        final LessonDetailActivity unpaid = open("1001", "99.00");
        TestSupport.waitFor(() -> unpaid.findViewById(R.id.lesson_buy).isClickable());
        // play returns true when it starts a path. Pausing before the repeat shows that the same
        // path is refused even when it is not playing.
        assertTrue(unpaid.play(VIDEO + "1001-1.mp4", "第1讲", "1"));
        player(unpaid).onPause();
        assertFalse(unpaid.play(VIDEO + "1001-1.mp4", "第1讲", "1"));
        assertFalse(player(unpaid).isPlaying());

        // the logged-in user bought course 1003
        final LessonDetailActivity bought = open("1003", "149.00");
        TestSupport.waitFor(() -> "已购买".equals(text(bought.findViewById(R.id.lesson_buy))));
        // Counting toasts before and after play shows that a bought course plays a paid chapter
        // without any notice.
        int toasts = ShadowToast.shownToastCount();
        assertTrue(bought.play(VIDEO + "1003-2.mp4", "第2讲", "0"));
        assertEquals(VIDEO + "1003-2.mp4", player(bought).getUri());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /** 0, 0.0 and 0.00 are free: no purchase query, every chapter plays; any other price is for sale. */
    @Test
    public void onlyTheThreeZeroPricesAreFree() {
        for (String price : new String[]{"0", "0.0", "0.00"}) {
            LessonDetailActivity free = open("1001", price);
            // The price string is the assertion message, so a failure names the zero form that
            // broke.
            assertEquals(price, "免费", text(free.findViewById(R.id.lesson_buy)));
            assertTrue(price, free.play(VIDEO + "1001-2.mp4", "第2讲", "0"));
        }
        // The comparison is on the string, so "0.000", although numerically zero, still counts as
        // for sale and its paid chapter is refused.
        final LessonDetailActivity forSale = open("1001", "0.000");
        TestSupport.waitFor(() -> forSale.findViewById(R.id.lesson_buy).isClickable());
        assertEquals("立即购买", text(forSale.findViewById(R.id.lesson_buy)));
        assertFalse(forSale.play(VIDEO + "1001-2.mp4", "第2讲", "0"));
    }

    /** Comments that arrive after the screen has closed are dropped. */
    @Test
    public void commentsArrivingAfterTheScreenClosedAreDropped() {
        // A controller is kept instead of calling open(), because the test must drive the screen
        // to destroy afterwards.
        ActivityController<LessonDetailActivity> screen = Robolectric.buildActivity(LessonDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LessonDetailActivity.class).putExtra("id", lesson("1001", "99.00"))).setup();
        GZHragment comments = (GZHragment) screen.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.tabmain_viewPager + ":2");
        screen.pause().stop().destroy();
        // Asking for comments after destroy has no assert: the test passes if the late reply
        // raises nothing during the one-second wall-clock wait.
        comments.setid("1001");
        long settled = System.currentTimeMillis() + 1000;
        TestSupport.waitFor(() -> System.currentTimeMillis() > settled);
    }

    /** The lesson as the lists hand it over (values of coursedata.json, price as given). */
    static String lesson(String id, String price) {
        // Course 1001 gets the full set of fields the order summary shows; any other id gets only
        // a name and a price. The price is inserted verbatim, so tests can try forms such as
        // "0.000".
        return "1001".equals(id)
                ? "{\"id\":\"1001\",\"coursename\":\"小学作文提分课\",\"title\":\"从写好一句话开始，三步搞定记叙文\","
                + "\"lecturername\":\"陈雅琴\",\"purchaseprice\":\"" + price + "\","
                + "\"classname1\":\"小学\",\"coursestart\":\"2019-03-01\",\"courseend\":\"2019-12-31\"}"
                : "{\"id\":\"" + id + "\",\"coursename\":\"七年级数学同步精讲\",\"purchaseprice\":\"" + price + "\"}";
    }

    private static LessonDetailActivity open(String id, String price) {
        return Robolectric.buildActivity(LessonDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LessonDetailActivity.class).putExtra("id", lesson(id, price))).setup().get();
    }

    private static View page(LessonDetailActivity activity, int page) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.tabmain_viewPager + ":" + page).getView();
    }

    /** A tap some time after the last one: ButterKnife's click guard is released on the main looper. */
    private static void tap(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** UIUtils shows its messages in a toast of its own layout. */
    private static String lastToast() {
        // The toast's own view is searched for the message TextView, since getTextOfLatestToast
        // does not reach a custom layout.
        return text(ShadowToast.getLatestToast().getView().findViewById(R.id.text_view_info));
    }

    private static ExoUserPlayer player(LessonDetailActivity activity) {
        try {
            // The field name must match the activity's private field; if it is renamed, this
            // lookup fails with an AssertionError.
            Field field = LessonDetailActivity.class.getDeclaredField("exoPlayerManager");
            field.setAccessible(true);
            return (ExoUserPlayer) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
