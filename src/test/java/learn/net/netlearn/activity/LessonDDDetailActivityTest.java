/*
 * Drives the lesson order summary screen under Robolectric, with the test server started and the
 * first user logged in. The single test checks the summary labels, which come from the lesson JSON
 * and the saved user. It then taps pay: the first tap only asks for READ_PHONE_STATE, and
 * replaying the answer through onRequestPermissionsResult starts the payment. The payment ends in
 * a failure toast while the screen stays open. orders() then fetches the user's orders through the
 * app's own request package and blocks until its callback fills the answer, so the order the
 * server recorded can be checked.
 */
package learn.net.netlearn.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import learn.net.netlearn.R;
import learn.net.netlearn.TestSupport;
import learn.net.netlearn.activity.me.LessonDDDetailActivity;
import learn.net.netlearn.network.JsonCallback;
import learn.net.netlearn.network.RequestPackage;
import learn.net.netlearn.network.okgo.request.base.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The order summary and paying (apppay on the server, then the payment task). */
@RunWith(RobolectricTestRunner.class)
public class LessonDDDetailActivityTest {

    /**
     * Runs before each test: the server is started before the login, so both are ready by the time
     * the activity is built.
     */
    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.loginFirstUser(RuntimeEnvironment.getApplication());
    }

    @Test
    public void summaryThenPayingRecordsTheOrderAndTheUnpaidAnswerShowsTheFailure() throws Exception {
        // The lesson JSON from LessonDetailActivityTest.lesson travels in the "id" extra, the same
        // form the detail screen hands over. setup() runs the lifecycle through resume, so the
        // labels are filled before the asserts read them.
        LessonDDDetailActivity activity = Robolectric.buildActivity(LessonDDDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LessonDDDetailActivity.class)
                        .putExtra("id", LessonDetailActivityTest.lesson("1001", "99.00"))).setup().get();
        assertEquals("课程名称：小学", text(activity, R.id.lesson_name));
        assertEquals("课程时间：2019-03-01-2019-12-31", text(activity, R.id.lesson_time));
        assertEquals("店铺：陈雅琴", text(activity, R.id.lesson_owner));
        assertEquals("用户名：小明同学", text(activity, R.id.lesson_acname));
        assertEquals("联系电话：" + TestSupport.USER_PHONE, text(activity, R.id.lesson_acphone));
        // The price, the amount to pay and the button text all carry the purchaseprice given to
        // lesson, here 99.00.
        assertEquals("¥99.00", text(activity, R.id.price));
        assertEquals("¥99.00", text(activity, R.id.xzfprice));
        assertEquals("支付  99.00元", text(activity, R.id.lesson_buy));

        // without the phone-state permission the tap only asks for it
        activity.findViewById(R.id.lesson_buy).performClick();
        // The last request holds the request code and permission list, which are replayed below as
        // if the system dialog had answered.
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        // Idling the main looper runs anything the tap posted; a null latest toast shows the first
        // tap did not start paying.
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getLatestToast());

        // allowing it answers the request, and the payment starts without another tap
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The payment answer comes back asynchronously, so the test polls for a toast instead of
        // asserting at once.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付宝支付失败", ShadowToast.getTextOfLatestToast());
        // A failed payment only shows a toast; the screen is not closed.
        assertFalse(activity.isFinishing());

        // the order was recorded on the server, not paid (paystatus 2)
        JSONObject order = new JSONArray(orders()).getJSONObject(0);
        // The keys are read as the server spells them; course id, name and price must match the
        // lesson passed to the activity.
        assertEquals("1001", order.getString("couresid"));
        assertEquals("小学作文提分课", order.getString("ordername"));
        assertEquals("99.00", order.getString("payprice"));
        assertEquals("2", order.getString("paystatus"));
    }

    /** The user's orders, newest first, as the server lists them. */
    private static String orders() {
        // A one-element array lets the anonymous callback hand back the reply, because a captured
        // local must be effectively final; null means no reply yet.
        final String[] answer = new String[1];
        RequestPackage.AccountPackage.getorderlist(RuntimeEnvironment.getApplication(), TestSupport.USER_UC, new JsonCallback() {
            @Override
            public void onstart(Request<String, ? extends Request> request) {
            }

            @Override
            public void onSuccess(String response) {
                answer[0] = response;
            }

            @Override
            public void onError(String error) {
                // Errors are stored with a prefix rather than left null, so the wait ends and the
                // check below fails showing the error.
                answer[0] = "error " + error;
            }

            @Override
            public void onComplete() {
            }
        });
        TestSupport.waitFor(() -> answer[0] != null);
        // The answer is the assertion message, so a failure prints whatever came back instead of a
        // JSON array.
        assertTrue(answer[0], answer[0].startsWith("["));
        return answer[0];
    }

    private static String text(LessonDDDetailActivity activity, int id) {
        // The cast assumes the view with this id is a TextView; an id missing from the layout
        // gives a NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
