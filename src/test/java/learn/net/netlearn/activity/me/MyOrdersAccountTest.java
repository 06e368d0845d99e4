package learn.net.netlearn.activity.me;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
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
import learn.net.netlearn.netBean.loginNetBean.LoginRes;
import learn.net.netlearn.system.SystemPrefs;
import learn.net.netlearn.utils.GsonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My orders (MyDDActivity), earnings tabs (MyZJActivity), account (AccountActivity). */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersAccountTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        TestSupport.startServer();
        TestSupport.loginFirstUser(context);
    }

    /** The user's orders from the server, one row each; other users' orders are not listed. */
    @Test
    public void ordersListsTheUsersOrders() {
        MyDDActivity act = Robolectric.buildActivity(MyDDActivity.class).setup().get();
        ListView list = act.findViewById(R.id.list);
        TestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, act.findViewById(R.id.tip).getVisibility());
        // Other test classes in this JVM may add orders of this user, so rows are found by order number.
        View paid = row(list, "20199151020301234");
        assertEquals("已支付", text(paid, R.id.jyzt));
        assertEquals("购买 七年级数学同步精讲 课程", text(paid, R.id.title));
        assertEquals("价格：149.00元", text(paid, R.id.tip_content));
        assertEquals("下单时间：2019-09-15 10:20:30", text(paid, R.id.time));
        assertEquals("待支付", text(row(list, "20191158122345"), R.id.jyzt));
        assertEquals("支付失败", text(row(list, "201911201533098812"), R.id.jyzt));
        assertNull(find(list, "20191011914502468"));
    }

    /** A status outside 1-4 reads as timed out; a user without orders keeps the tip. */
    @Test
    public void ordersUnknownStatusAndNoOrders() {
        login("3b7d9e1f5a2c4e6081d3f5a7c9e1b3d5", 13912345678L);
        MyDDActivity act = Robolectric.buildActivity(MyDDActivity.class).setup().get();
        ListView list = act.findViewById(R.id.list);
        TestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals("超时未支付", text(row(list, "20191125223011357"), R.id.jyzt));

        login("00000000000000000000000000000000", 13000000000L);
        MyDDActivity empty = Robolectric.buildActivity(MyDDActivity.class).setup().get();
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tip).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.list).getVisibility());
    }

    /** The first tab starts selected; a tap on either tab selects it and clears the other. */
    @Test
    public void earningsTabsSwitch() {
        MyZJActivity act = Robolectric.buildActivity(MyZJActivity.class).setup().get();
        View yfc = act.findViewById(R.id.yfc);
        View wfc = act.findViewById(R.id.wfc);
        assertTrue(yfc.isSelected());
        assertFalse(wfc.isSelected());
        tap(wfc);
        assertTrue(wfc.isSelected());
        assertFalse(yfc.isSelected());
        tap(yfc);
        assertTrue(yfc.isSelected());
        assertFalse(wfc.isSelected());
    }

    /** The saved user's nickname, real name and phone. */
    @Test
    public void accountShowsTheUser() {
        AccountActivity act = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertEquals("小明同学", ((TextView) act.findViewById(R.id.nickname)).getText().toString());
        assertEquals("王小明", ((TextView) act.findViewById(R.id.name)).getText().toString());
        assertEquals(TestSupport.USER_PHONE, ((TextView) act.findViewById(R.id.phone)).getText().toString());
    }

    /** A user without a head picture gets the default head. */
    @Test
    public void accountWithoutHeadPictureShowsDefaultHead() {
        login("c4e6a8b0d2f44618a0c2e4f6a8b0d2f4", 15011112222L);
        AccountActivity act = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertEquals(R.drawable.lesson_defaut_head,
                Shadows.shadowOf(act.findViewById(R.id.head).getBackground()).getCreatedFromResId());
    }

    /** Saves a user of the data file without a head picture as the logged-in user. */
    private void login(String uc, long phone) {
        SystemPrefs.setUserInfo(context, GsonUtils.fromJson("{\"uniquecode\":\"" + uc + "\",\"nickname\":\"n\","
                + "\"headimg\":\"\",\"realname\":\"r\",\"phone\":" + phone + "}", LoginRes.class));
    }

    /** A tap, then the main looper runs so that ButterKnife's debounce lets the next tap through. */
    static void tap(View v) {
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(ListView list, String ordercode) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (("订单号：" + ordercode).equals(text(v, R.id.ddbh))) {
                return v;
            }
        }
        return null;
    }

    private static View row(ListView list, String ordercode) {
        View v = find(list, ordercode);
        assertTrue("no row for order " + ordercode, v != null);
        return v;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

}
