package learn.net.netlearn.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import learn.net.netlearn.R;
import learn.net.netlearn.TestSupport;
import learn.net.netlearn.activity.me.ClassBActivity;
import learn.net.netlearn.activity.me.LessonDetailActivity;
import learn.net.netlearn.netBean.homebean.ClassABean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Category browse (ClassBActivity with ClassCLessonFragment pages). */
@RunWith(RobolectricTestRunner.class)
public class ClassBActivityTest {

    private ClassBActivity activity;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.loginFirstUser(RuntimeEnvironment.getApplication());
        // the home page passes the category's name
        activity = Robolectric.buildActivity(ClassBActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassBActivity.class).putExtra("index", "初中")).setup().get();
        TestSupport.waitFor(() -> tabs().getChildCount() == 2 && lessons(0).getCount() == 1);
    }

    @Test
    public void tabsDropDownAndLessonsOfTheChosenClass() {
        assertEquals("初中数学", tabText(0));
        assertEquals("初中英语", tabText(1));
        // tab 0 shows its first child class 七年级 (211): course 1003
        assertEquals("七年级数学同步精讲", text(lessons(0), 0, R.id.tip_content));
        assertEquals("¥149.00", text(lessons(0), 0, R.id.price));
        ListView dropDown = dropDown();
        assertEquals(View.GONE, dropDown.getVisibility());

        // tapping the current tab opens the drop-down of its child classes
        tabs().getChildAt(0).performClick();
        assertEquals(View.VISIBLE, dropDown.getVisibility());
        assertEquals(2, dropDown.getCount());
        assertEquals("中考复习", ((ClassABean) dropDown.getItemAtPosition(1)).getClassnamech());
        // 中考复习 (212) has no lessons: the tip shows
        dropDown.performItemClick(null, 1, 1);
        assertEquals(View.GONE, dropDown.getVisibility());
        TestSupport.waitFor(() -> tip(0).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, lessons(0).getVisibility());

        // another tab: the pager moves, its drop-down opens and its first class's lessons show
        tabs().getChildAt(1).performClick();
        TestSupport.waitFor(() -> lessons(1).getCount() == 1 && dropDown.getVisibility() == View.VISIBLE);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.tabmain_viewPager)).getCurrentItem());
        assertEquals("语法专项", ((ClassABean) dropDown.getItemAtPosition(0)).getClassnamech());
        assertEquals("中考英语语法全突破", text(lessons(1), 0, R.id.tip_content));

        // a lesson opens its detail
        lessons(1).getAdapter().getView(0, null, lessons(1)).performClick();
        Intent detail = TestSupport.nextStarted(activity);
        assertEquals(LessonDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("id").contains("\"id\":\"1004\""));
    }

    /** ClassCLessonFragment keeps each class's lessons: a class chosen again shows them at once, without a request. */
    @Test
    public void lessonsOfAClassAreCachedPerClass() {
        ListView dropDown = dropDown();
        tabs().getChildAt(0).performClick();
        dropDown.performItemClick(null, 1, 1);
        // not cached yet: nothing changes until the server answers
        assertEquals(View.VISIBLE, lessons(0).getVisibility());
        TestSupport.waitFor(() -> tip(0).getVisibility() == View.VISIBLE);

        // 七年级 again: from the cache, before the main looper runs
        tabs().getChildAt(0).performClick();
        dropDown.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, lessons(0).getVisibility());
        assertEquals("七年级数学同步精讲", text(lessons(0), 0, R.id.tip_content));
        // an empty result is cached too
        tabs().getChildAt(0).performClick();
        dropDown.performItemClick(null, 1, 1);
        assertEquals(View.VISIBLE, tip(0).getVisibility());
        assertEquals(View.GONE, lessons(0).getVisibility());
    }

    /** After a swipe to the second tab, a tap on the first tab moves back to it. */
    @Test
    public void tapAfterASwipeMovesToTheTappedTab() {
        ViewPager pager = activity.findViewById(R.id.tabmain_viewPager);
        pager.setCurrentItem(1);
        TestSupport.waitFor(() -> lessons(1).getCount() == 1);
        tabs().getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    /** The tabs show even when the first title has no child classes (初中数学: 七年级 has none). */
    @Test
    public void tabsShowWhenTheFirstTitleHasNoChildren() {
        activity = Robolectric.buildActivity(ClassBActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassBActivity.class).putExtra("index", "初中数学")).setup().get();
        TestSupport.waitFor(() -> tabs().getChildCount() == 2);
        assertEquals("七年级", tabText(0));
    }

    private String tabText(int position) {
        return ((TextView) tabs().getChildAt(position)).getText().toString();
    }

    private ViewGroup tabs() {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabmain_indicator)).getChildAt(0);
    }

    /** The drop-down sits beside the pager, whose pages have lists of the same id. */
    private ListView dropDown() {
        return (ListView) ((ViewGroup) activity.findViewById(R.id.tabmain_viewPager).getParent()).getChildAt(1);
    }

    private View page(int page) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.tabmain_viewPager + ":" + page).getView();
    }

    private ListView lessons(int page) {
        return page(page).findViewById(R.id.list);
    }

    private View tip(int page) {
        return page(page).findViewById(R.id.tip);
    }

    private static String text(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }
}
