/*
 * Tests the launch router AutoSkipActivity, the guide pager VersionChangedPageActivity and the
 * SMS-code login of CodeLoginActivity, all against the CourseServer test server. setUp wipes
 * stored state with freshInstall, so each test starts as a first launch; tests then add a user or
 * flags through SystemPrefs. Before reading stored values back, a test sets GlobalConfig's config
 * to null, so the values come from the file and not from memory. The login tests read the code
 * that CourseServer records for each phone and type it in. The static toast() is also used by
 * HomeTabsTest.
 */
package learn.net.netlearn.activity.login;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import learn.net.netlearn.R;
import learn.net.netlearn.TestSupport;
import learn.net.netlearn.activity.AutoSkipActivity;
import learn.net.netlearn.netBean.loginNetBean.LoginRes;
import learn.net.netlearn.server.CourseServer;
import learn.net.netlearn.system.GlobalConfig;
import learn.net.netlearn.system.SystemPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Launch routing, the guide pages and the SMS-code login. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * The application context, set in setUp and passed to every SystemPrefs call.
     */
    private Context ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        TestSupport.startServer();
        // Each test starts with no saved user and the guide not yet seen.
        TestSupport.freshInstall(ctx);
    }

    // ---- launch routing ----

    @Test
    public void firstStartOpensGuide() {
        // Builds the router with a launcher intent; on a fresh install it opens the guide and
        // finishes itself.
        AutoSkipActivity start = launch();
        assertEquals(VersionChangedPageActivity.class.getName(), TestSupport.nextStarted(start).getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void savedUserGoesHomeEvenOnFirstStartElseLogin() {
        // A saved user is routed home even though the guide flag still says first start.
        TestSupport.loginFirstUser(ctx);
        assertEquals(NetLearnHomeActivity.class.getName(), routedTo());

        // guide seen, no user
        TestSupport.freshInstall(ctx);
        // With the guide marked as seen and no user saved, the router opens the login screen.
        SystemPrefs.setFirstStartGuide(ctx, false);
        assertEquals(CodeLoginActivity.class.getName(), routedTo());

        // a saved user without a unique code is not logged in
        SystemPrefs.setUserInfo(ctx, new LoginRes());
        // A LoginRes without a uniquecode counts as no user, so the router still opens login.
        assertEquals(CodeLoginActivity.class.getName(), routedTo());
    }

    // ---- guide pages ----

    @Test
    public void lastGuidePageButtonStoresFlagAndOpensLogin() {
        VersionChangedPageActivity guide = guide().get();
        ViewPager pager = guide.findViewById(R.id.pager);
        // The pager has exactly one page for each icon in launcher_page_icons.
        assertEquals(ctx.getResources().obtainTypedArray(R.array.launcher_page_icons).length(), pager.getAdapter().getCount());

        // Passing false jumps to the last page at once, with no scroll animation to wait for.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        ShadowLooper.idleMainLooper();
        // The last attached child is taken as the last page's view.
        View last = pager.getChildAt(pager.getChildCount() - 1);
        assertEquals(View.VISIBLE, last.findViewById(R.id.i_know_tv).getVisibility());
        // The i_know_tv button on the last page stores the guide flag and opens login.
        click(last.findViewById(R.id.i_know_tv));

        assertEquals(CodeLoginActivity.class.getName(), TestSupport.nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
        GlobalConfig.setSystemConfig(null); // read back from the file, as after a restart
        assertFalse(SystemPrefs.getIsFirstStartGuide(ctx));
    }

    @Test
    public void onlyLastPageHasButtonAndRefocusKeepsPages() {
        // The controller is kept so the test can change window focus later.
        ActivityController<VersionChangedPageActivity> c = guide();
        ViewPager pager = c.get().findViewById(R.id.pager);
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        // with page 1 current, every page is attached (offscreen limit 1)
        int shown = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.i_know_tv).getVisibility() == View.VISIBLE) {
                shown++;
            }
        }
        assertEquals(pager.getAdapter().getCount(), pager.getChildCount());
        // Exactly one attached page, the last one, shows the button.
        assertEquals(1, shown);

        Object adapter = pager.getAdapter();
        // Losing and then regaining focus must neither replace the adapter nor move the current
        // page.
        c.windowFocusChanged(false).windowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        assertSame(adapter, pager.getAdapter());
        assertEquals(1, pager.getCurrentItem());
    }

    // ---- SMS-code login ----

    @Test
    public void smsCodeLoginStoresUserAndOpensHome() {
        CodeLoginActivity login = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        TextView obtain = login.findViewById(R.id.obtain_sms);
        String phone = TestSupport.USER_PHONE;
        // Remembers the code stored before this request, so the wait below can tell a new code
        // from an old one.
        String before = CourseServer.lastCode(phone);
        type(login, R.id.et_account, phone);
        click(obtain);
        // As soon as it is clicked, and before the server answers, the button is disabled and
        // shows the 60-second countdown.
        assertFalse(obtain.isEnabled());
        assertEquals("60秒", obtain.getText().toString());
        // The code request runs in the background; the wait ends when the server has recorded a
        // new code for this phone.
        TestSupport.waitFor(() -> CourseServer.lastCode(phone) != null && !CourseServer.lastCode(phone).equals(before));

        // Types the code the server made, so the login succeeds.
        type(login, R.id.identify_code, CourseServer.lastCode(phone));
        click(login.findViewById(R.id.btn_login));

        assertEquals(NetLearnHomeActivity.class.getName(), TestSupport.nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        GlobalConfig.setSystemConfig(null);
        LoginRes user = SystemPrefs.readUserInfo(ctx);
        // The uniquecode and nickname come from the server's data for this phone, read back from
        // the stored prefs.
        assertEquals(TestSupport.USER_UC, user.getUniquecode());
        assertEquals("小明同学", user.getNickname());
        // the phone, code and session data went over TLS
        assertTrue("code request over TLS", CourseServer.overTls("sms/smssend.php"));
        assertTrue("login request over TLS", CourseServer.overTls("user.php"));
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        CodeLoginActivity login = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        String phone = "13912345678";
        type(login, R.id.et_account, phone);
        click(login.findViewById(R.id.obtain_sms));
        TestSupport.waitFor(() -> CourseServer.lastCode(phone) != null);

        // Chooses a code that cannot be the one sent: "000000", unless that was the code sent, in
        // which case "111111".
        type(login, R.id.identify_code, "000000".equals(CourseServer.lastCode(phone)) ? "111111" : "000000");
        click(login.findViewById(R.id.btn_login));
        // The toast shows the message the server returned.
        TestSupport.waitFor(() -> "验证码错误".equals(toast()));
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // A failed login saves no user.
        assertNull(SystemPrefs.readUserInfo(ctx));
    }

    @Test
    public void phoneChecksBeforeCodeAndLogin() {
        CodeLoginActivity login = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        TextView obtain = login.findViewById(R.id.obtain_sms);
        View btnLogin = login.findViewById(R.id.btn_login);

        // With the phone field empty, the code button only shows a toast.
        click(obtain);
        assertEquals("请填写手机号", toast());
        // One value starts with 2 and the other has ten digits; the format check refuses both.
        for (String bad : new String[]{"23800138000", "1380013800"}) {
            type(login, R.id.et_account, bad);
            // Reset on each pass, so each pass reads its own toast.
            ShadowToast.reset();
            click(obtain);
            assertEquals(bad, "手机格式错误", toast());
        }
        assertTrue(obtain.isEnabled()); // no countdown on a refused phone

        // the login button needs both fields
        assertFalse(btnLogin.isEnabled());
        // The phone field still holds the last bad value from the loop, so both fields are now
        // non-empty and the button turns on.
        type(login, R.id.identify_code, "123456");
        assertTrue(btnLogin.isEnabled());
        // Clearing the phone turns the button off again, so the state follows each change in the
        // text.
        type(login, R.id.et_account, "");
        assertFalse(btnLogin.isEnabled());

        // The login button runs its own phone check, with a different message from the code
        // button's.
        type(login, R.id.et_account, "12345");
        click(btnLogin);
        assertEquals("手机号格式错误", toast());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void countdownRunsSixtySecondsThenRestoresButton() {
        CodeLoginActivity login = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        TextView obtain = login.findViewById(R.id.obtain_sms);
        type(login, R.id.et_account, "15011112222");
        click(obtain);
        // Idling for a duration moves Robolectric's clock forward, so 30 seconds pass without real
        // waiting.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals("30秒", obtain.getText().toString());
        assertFalse(obtain.isEnabled());
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        // After 60 seconds in total, the button shows its first label again and is enabled.
        assertEquals("获取验证码", obtain.getText().toString());
        assertTrue(obtain.isEnabled());
    }

    // ---- helpers ----

    private static AutoSkipActivity launch() {
        // Uses the same MAIN and LAUNCHER intent the system sends on launch.
        return Robolectric.buildActivity(AutoSkipActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    private static String routedTo() {
        // Builds a new router on each call, so routing follows the prefs as they stand at that
        // moment.
        return TestSupport.nextStarted(launch()).getComponent().getClassName();
    }

    private static ActivityController<VersionChangedPageActivity> guide() {
        ActivityController<VersionChangedPageActivity> c = Robolectric.buildActivity(VersionChangedPageActivity.class).setup();
        // Window focus is given and the looper idled, so the pager holds its pages before a test
        // reads it.
        c.windowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        return c;
    }

    /** A tap, then a frame: ButterKnife drops a second click until its re-enable runnable has run. */
    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void type(CodeLoginActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The app's toasts carry their text in a custom view. */
    static String toast() {
        // Returns the latest toast, or null if none has been shown since the last reset.
        Toast t = ShadowToast.getLatestToast();
        // Reads text_view_info inside the toast's custom view.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.text_view_info)).getText().toString();
    }
}
