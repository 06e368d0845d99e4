/*
 * Tests the profile tab of NetLearnHomeActivity and the settings path to the version screen. setUp
 * starts the server and enables clicks. Each test first sets up the saved user (logged in, a user
 * without a picture, or none), then calls open(). open() builds a fresh home activity, taps the
 * profile tab and finds MeFragment among the fragments. Started screens are read with
 * TestSupport.nextStarted from the home field that open() replaces, so open() must run before
 * anything that reads home.
 */
package learn.net.netlearn.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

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
import learn.net.netlearn.activity.me.AccountActivity;
import learn.net.netlearn.activity.me.MyClassPublishActivity;
import learn.net.netlearn.activity.me.MyDDActivity;
import learn.net.netlearn.activity.me.MyGZHActivity;
import learn.net.netlearn.activity.me.MyStoreActivity;
import learn.net.netlearn.activity.me.MyYHQActivity;
import learn.net.netlearn.activity.me.MyZJActivity;
import learn.net.netlearn.activity.me.SettingsOtherActivity;
import learn.net.netlearn.activity.me.VersionActivity;
import learn.net.netlearn.netBean.loginNetBean.LoginRes;
import learn.net.netlearn.system.SystemPrefs;
import learn.net.netlearn.utils.GsonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The profile tab (MeFragment) of NetLearnHomeActivity, and the version screen behind its settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    private NetLearnHomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.enableClicks();
    }

    @Test
    public void profileShowsUserAndRowsOpenTheirScreens() {
        TestSupport.loginFirstUser(RuntimeEnvironment.getApplication());
        MeFragment me = open();
        assertEquals("小明同学", me.name.getText().toString());
        // the server's picture arrives cross-faded over the placeholder (a failed load shows the plain default)
        TestSupport.waitFor(() -> me.head.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) me.head.getDrawable()).getDrawable(1) instanceof GlideDrawable);

        // Each pair is a row view and the activity its tap must start; rows are tapped in this
        // order, and the next started intent is read after each tap.
        Object[][] rows = {{me.account, AccountActivity.class}, {me.wddd, MyDDActivity.class},
                {me.wdzj, MyZJActivity.class}, {me.wddp, MyStoreActivity.class}, {me.kcfb, MyClassPublishActivity.class},
                {me.llWdyhq, MyYHQActivity.class}, {me.llGzh, MyGZHActivity.class}, {me.llSz, SettingsOtherActivity.class}};
        for (Object[] row : rows) {
            MyCoursesTest.tap((View) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), TestSupport.nextStarted(home).getComponent().getClassName());
        }
        // The support row starts ACTION_DIAL, which opens the dialer with the number filled in
        // rather than placing a call.
        MyCoursesTest.tap(me.llKfrx);
        Intent dial = TestSupport.nextStarted(home);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4000000000"), dial.getData());
    }

    @Test
    public void headerFallsBackWithoutAvatarOrUser() {
        // the third user of the data has no headimg: the default picture becomes the background
        TestSupport.freshInstall(RuntimeEnvironment.getApplication());
        SystemPrefs.setUserInfo(RuntimeEnvironment.getApplication(), GsonUtils.fromJson(
                "{\"uniquecode\":\"c4e6a8b0d2f44618a0c2e4f6a8b0d2f4\",\"nickname\":\"会计小白\",\"headimg\":\"\"}", LoginRes.class));
        MeFragment me = open();
        assertEquals("会计小白", me.name.getText().toString());
        // A default picture set as the background, not the image drawable, marks the missing
        // avatar.
        assertNotNull(me.head.getBackground());

        // no saved user: the layout's own name and picture stay
        TestSupport.freshInstall(RuntimeEnvironment.getApplication());
        me = open();
        assertEquals("我的账户", me.name.getText().toString());
        // A null background shows that no default was applied without a user.
        assertNull(me.head.getBackground());
    }

    /** Settings' 版本信息 row opens the version screen, which shows the installed versionName (the manifest's 1.0). */
    @Test
    public void settingsOpensVersionScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestSupport.loginFirstUser(app);
        // The manifest value is checked first, then the shadow's package info is changed to 1.1,
        // so the screen's text proves it reads the installed versionName when it runs.
        assertEquals("1.0", app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName);
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1";
        MyCoursesTest.tap(open().llSz);
        // Each screen is built from the intent the previous screen actually started, chaining the
        // real navigation.
        SettingsOtherActivity settings = Robolectric.buildActivity(SettingsOtherActivity.class,
                TestSupport.nextStarted(home)).setup().get();
        MyCoursesTest.tap(settings.findViewById(R.id.banben));
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class,
                TestSupport.nextStarted(settings)).setup().get();
        assertEquals("版本 1.1", ((TextView) version.findViewById(R.id.version)).getText().toString());
    }

    private MeFragment open() {
        // A new home activity on each call, so nextStarted reads intents from the latest one.
        home = Robolectric.buildActivity(NetLearnHomeActivity.class).setup().get();
        MyCoursesTest.tap(home.findViewById(R.id.linearlayout_home_page_me));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                return (MeFragment) f;
            }
        }
        // Fails the test if tapping the tab added no MeFragment.
        throw new AssertionError("no MeFragment");
    }
}
