/*
 * Checks the home page fragment hosted in NetLearnHomeActivity against the test server. setUp
 * builds the activity and takes the first fragment as HomeFragment. It then waits until the
 * category pager and the grid have adapters and the banner holds three pages, because the sections
 * load asynchronously. The first test taps each section and decodes the lesson JSON from the
 * started intent with GsonUtils to check its id. The private setlessonMoreData is called by
 * reflection with short and empty lists to check how the featured list is split over the three
 * pictures and the grid. The row adapter is built directly to check its price labels.
 */
package learn.net.netlearn.activity.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import learn.net.netlearn.R;
import learn.net.netlearn.TestSupport;
import learn.net.netlearn.activity.SearchActivity;
import learn.net.netlearn.activity.common.WebActivity;
import learn.net.netlearn.activity.login.NetLearnHomeActivity;
import learn.net.netlearn.activity.me.ClassBActivity;
import learn.net.netlearn.activity.me.LessonDetailActivity;
import learn.net.netlearn.netBean.homebean.LessonBean;
import learn.net.netlearn.server.CourseServer;
import learn.net.netlearn.utils.GsonUtils;

import static org.junit.Assert.assertEquals;

/**
 * The home page inside NetLearnHomeActivity; the split of getcscd's list and the rows' price labels.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private NetLearnHomeActivity activity;
    private HomeFragment home;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.loginFirstUser(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(NetLearnHomeActivity.class).setup().get();
        // The home fragment is assumed to be the first one the fragment manager lists.
        home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // featured 1003,1008,1010 | 1001,1002,1004,1005 | 1006,1009,1012; six first-level categories
        TestSupport.waitFor(() -> home.gridview.getAdapter() != null && home.mGridViewPager.getAdapter() != null
                && home.bannerViewPager.getAdapter().getCount() == 3);
    }

    @Test
    public void homePageShowsSectionsAndOpensScreens() {
        // The banner's first child is expected to open 1008, the same course as the second
        // featured picture.
        home.bannerViewPager.getChildAt(0).performClick();
        assertEquals("1008", lessonOf(TestSupport.nextStarted(activity)).getId());

        // categories: the first page's first cell is 小学
        ((ViewGroup) ((ViewGroup) home.mGridViewPager.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        Intent classB = TestSupport.nextStarted(activity);
        assertEquals(ClassBActivity.class.getName(), classB.getComponent().getClassName());
        // The category name travels in the "index" extra.
        assertEquals("小学", classB.getStringExtra("index"));

        home.moreImage2.performClick();
        assertEquals("1008", lessonOf(TestSupport.nextStarted(activity)).getId());

        // The grid's four items are the middle group of the featured list.
        assertEquals(4, home.gridview.getAdapter().getCount());
        // Position 3 is the grid's last item, 1005.
        home.gridview.performItemClick(null, 3, 3);
        assertEquals("1005", lessonOf(TestSupport.nextStarted(activity)).getId());

        // rows between the list's header and footer: 1006, 1009, 1012
        assertEquals(5, home.airportRmspListview.getAdapter().getCount());
        View row = home.airportRmspListview.getAdapter().getView(1, null, home.airportRmspListview);
        assertEquals("有机化学冲刺", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.performClick();
        assertEquals("1006", lessonOf(TestSupport.nextStarted(activity)).getId());

        home.etSs.performClick();
        assertEquals(SearchActivity.class.getName(), TestSupport.nextStarted(activity).getComponent().getClassName());
        home.getView().findViewById(R.id.image_teacher).performClick();
        assertEquals(WebActivity.class.getName(), TestSupport.nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void featuredListFillsPicturesFirstAndHidesTheMissingOnes() throws Exception {
        // getDeclaredMethod must be given ArrayList, the method's declared parameter type, or the
        // lookup fails.
        Method split = HomeFragment.class.getDeclaredMethod("setlessonMoreData", ArrayList.class);
        split.setAccessible(true);
        // With only two lessons the pictures fill first: the second picture shows lesson 8 and the
        // third is hidden.
        split.invoke(home, new ArrayList<>(Arrays.asList(lesson("7", "0"), lesson("8", "0"))));
        assertEquals(View.VISIBLE, home.moreImage2.getVisibility());
        assertEquals(View.GONE, home.moreImage3.getVisibility());
        home.moreImage2.performClick();
        assertEquals("8", lessonOf(TestSupport.nextStarted(activity)).getId());

        // An empty list hides even the first picture and the grid.
        split.invoke(home, new ArrayList<LessonBean>());
        assertEquals(View.GONE, home.moreImage1.getVisibility());
        assertEquals(View.GONE, home.gridview.getVisibility());

        // a later full list shows every section again
        split.invoke(home, new ArrayList<>(Arrays.asList(lesson("7", "0"), lesson("8", "0"), lesson("9", "0"))));
        assertEquals(View.VISIBLE, home.moreImage1.getVisibility());
        assertEquals(View.VISIBLE, home.moreImage3.getVisibility());
        assertEquals(View.VISIBLE, home.gridview.getVisibility());
    }

    /** A category answer with no data leaves the category pager empty. */
    @Test
    public void emptyCategoryAnswerLeavesNoCategories() {
        // answerEmpty is static on the server, so it is cleared in finally; later tests then get
        // normal answers even if this one fails.
        CourseServer.answerEmpty.add("getclassa.php");
        try {
            // init() asks for the sections again, so the empty category answer is what reaches the
            // pager.
            home.init();
            TestSupport.waitFor(() -> home.mGridViewPager.getAdapter().getCount() == 0);
        } finally {
            CourseServer.answerEmpty.clear();
        }
    }

    @Test
    public void rowPriceIsFreeOnlyForZeroForms() {
        // Pairs of purchaseprice and expected label. Only the exact strings "0", "0.0" and "0.00"
        // read "免费"; anything else reads "¥" plus the string as given.
        String[][] cases = {{"0", "免费"}, {"0.0", "免费"}, {"0.00", "免费"}, {"0.000", "¥0.000"}, {"12.5", "¥12.5"}};
        ArrayList<LessonBean> lessons = new ArrayList<>();
        for (String[] c : cases) {
            lessons.add(lesson("1", c[0]));
        }
        // AirportRMSPAdapter is an inner class, so it needs the fragment instance to construct it.
        HomeFragment.AirportRMSPAdapter rows = home.new AirportRMSPAdapter(activity, lessons);
        for (int i = 0; i < cases.length; i++) {
            View row = rows.getView(i, null, home.airportRmspListview);
            assertEquals(cases[i][0], cases[i][1], ((TextView) row.findViewById(R.id.price)).getText().toString());
            // Every row shows the lesson's "price" field, here 99.00, in the discount label.
            assertEquals("¥99.00", ((TextView) row.findViewById(R.id.discountprice)).getText().toString());
        }
    }

    private static LessonBean lesson(String id, String purchaseprice) {
        // Only id, purchaseprice and price are set; Gson leaves the other fields at their
        // defaults.
        return GsonUtils.fromJson("{\"id\":\"" + id + "\",\"purchaseprice\":\"" + purchaseprice
                + "\",\"price\":\"99.00\"}", LessonBean.class);
    }

    private static LessonBean lessonOf(Intent intent) {
        assertEquals(LessonDetailActivity.class.getName(), intent.getComponent().getClassName());
        return GsonUtils.fromJson(intent.getStringExtra("id"), LessonBean.class);
    }
}
