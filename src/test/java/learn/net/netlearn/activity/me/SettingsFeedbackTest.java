/*
 * Drives the settings and feedback screens under Robolectric, with the test server started and the
 * first user logged in before each test. Each test builds its activity through setup(), taps views
 * by id, then reads the outcome: the next started intent from TestSupport.nextStarted, the latest
 * dialog from ShadowDialog, or the latest toast from ShadowToast. Delayed work is run by advancing
 * the paused main looper by 3000 ms. Dialog and toast text are found by child position and id, so
 * changing those layouts breaks dialogText and toastText.
 */
package learn.net.netlearn.activity.me;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import learn.net.netlearn.R;
import learn.net.netlearn.TestSupport;
import learn.net.netlearn.activity.login.CodeLoginActivity;
import learn.net.netlearn.system.SystemPrefs;
import learn.net.netlearn.widget.CountableEditNoteView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings (SettingsOtherActivity) and feedback (FeedbackActivity). */
@RunWith(RobolectricTestRunner.class)
public class SettingsFeedbackTest {

    /**
     * The application context, set anew for each test; SystemPrefs and the connectivity service
     * are read through it.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The server is started before the login, so every test begins with a stored user, which
        // settingsRows checks before it logs out.
        TestSupport.startServer();
        TestSupport.loginFirstUser(context);
    }

    /** Account and feedback rows open their screens, clear cache empties the cache folder behind its 3 s dialog, log out clears the user. */
    @Test
    public void settingsRows() throws Exception {
        // setup() runs create, start and resume, so the rows exist and their click listeners are
        // set before any tap.
        SettingsOtherActivity act = Robolectric.buildActivity(SettingsOtherActivity.class).setup().get();
        MyOrdersAccountTest.tap(act.findViewById(R.id.account));
        // nextStarted takes the next started intent in order, so each assertion uses up the start
        // caused by the tap just before it.
        assertEquals(AccountActivity.class.getName(), TestSupport.nextStarted(act).getComponent().getClassName());
        MyOrdersAccountTest.tap(act.findViewById(R.id.yijian));
        assertEquals(FeedbackActivity.class.getName(), TestSupport.nextStarted(act).getComponent().getClassName());

        // A file in the cache folder gives the clear step something to delete; createNewFile
        // returns false if the file already exists, so the assert also fails on a leftover file.
        assertTrue(new File(act.getCacheDir(), "hot1").createNewFile());
        MyOrdersAccountTest.tap(act.findViewById(R.id.clear));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("正在清理缓存...", dialogText(loading));
        // idleFor moves the main looper's clock forward 3000 ms and runs delayed work that is due
        // by then; a shorter span leaves the dialog showing.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(loading.isShowing());
        // The folder itself stays in place and only its contents go, so the listing is empty
        // rather than null.
        assertTrue(act.getCacheDir().isDirectory());
        assertEquals(0, act.getCacheDir().list().length);

        assertNotNull(SystemPrefs.readUserInfo(context));
        // The me_safe row is log out: it starts the code login screen and removes the stored user.
        MyOrdersAccountTest.tap(act.findViewById(R.id.me_safe));
        assertEquals(CodeLoginActivity.class.getName(), TestSupport.nextStarted(act).getComponent().getClassName());
        assertNull(SystemPrefs.readUserInfo(context));
    }

    /** Typed feedback shows the sending dialog, which closes after 3 s. */
    @Test
    public void feedbackSends() {
        FeedbackActivity act = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // type writes into the EditText inside the note view, as a user typing would.
        type(act, "视频加载有点慢");
        MyOrdersAccountTest.tap(act.findViewById(R.id.btn_login));
        Dialog sending = ShadowDialog.getLatestDialog();
        assertTrue(sending.isShowing());
        assertEquals("正在反馈...", dialogText(sending));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(sending.isShowing());
    }

    /** Refusals: blank text, then offline; neither shows the dialog. */
    @Test
    public void feedbackRefusesBlankTextAndOffline() {
        FeedbackActivity act = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Three spaces count as blank, so whitespace-only feedback is refused just like empty
        // text.
        type(act, "   ");
        MyOrdersAccountTest.tap(act.findViewById(R.id.btn_login));
        assertEquals("反馈内容不能为空", toastText());
        // Robolectric resets shadows between tests, so a null latest dialog means this tap created
        // no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        // The shadow reports a disconnected Wi-Fi network as the active one; the text typed next
        // is valid, so only the network check can refuse it.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        type(act, "视频加载有点慢");
        MyOrdersAccountTest.tap(act.findViewById(R.id.btn_login));
        assertEquals("网络不好,请稍后再试", toastText());
        // Still null after both taps, so neither refusal opened the sending dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static void type(FeedbackActivity act, String text) {
        // The EditText is child 2 of CountableEditNoteView; this depends on that view's child
        // order.
        CountableEditNoteView note = act.findViewById(R.id.countableEditNoteView);
        ((EditText) note.getChildAt(2)).setText(text);
    }

    /** The app's toasts carry their text in a custom view. */
    static String toastText() {
        // The text comes from the text_view_info view inside the latest toast's custom view, not
        // from the toast's own text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_view_info)).getText().toString();
    }

    /** The loading dialog's message: the TextView beside its progress bar. */
    private static String dialogText(Dialog dialog) {
        // The first child of the dialog's content frame is its layout; child 1 of that layout is
        // the message TextView next to the progress bar.
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) layout.getChildAt(1)).getText().toString();
    }
}
