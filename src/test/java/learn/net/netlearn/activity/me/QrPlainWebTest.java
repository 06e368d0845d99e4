/*
 * Tests saving the QR picture in MyGZHActivity, four screens that only show a title and a back
 * button, and WebActivity. The save tests tap btn_login and take the permission request that
 * Robolectric recorded. They answer it themselves by calling onRequestPermissionsResult. The
 * outcome is read from the toast and from the insert statements the shadow content resolver
 * records. The media store provider is replaced, so the tests register an output stream for the
 * image uri; this lets them inspect the written bytes or make the write fail. toastText comes from
 * SettingsFeedbackTest and tap from MyOrdersAccountTest.
 */
package learn.net.netlearn.activity.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import learn.net.netlearn.R;
import learn.net.netlearn.TestSupport;
import learn.net.netlearn.activity.common.WebActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The QR code screen (MyGZHActivity), the plain screens, the in-app web page (WebActivity). */
@RunWith(RobolectricTestRunner.class)
public class QrPlainWebTest {

    @Before
    public void setUp() {
        // The server and a logged-in user are set up for the screens that need them.
        TestSupport.startServer();
        TestSupport.loginFirstUser(RuntimeEnvironment.getApplication());
    }

    /** The tap asks for storage, and once granted the picture goes to the gallery as a PNG. */
    @Test
    public void qrCodeSavedToGallery() {
        MyGZHActivity act = Robolectric.buildActivity(MyGZHActivity.class).setup().get();
        // Robolectric's fake media store refuses the _data column as the store does for apps
        // targeting Android 10+; this app targets 28, where it is taken. So the resolver records.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
        // This shadow records each insert and hands out the registered output streams.
        ShadowContentResolver resolver = Shadows.shadowOf(act.getContentResolver());
        // Counting from 0 gives the first insert a uri ending in /1, the uri the stream below is
        // registered for.
        resolver.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Bytes written to the inserted image go into png, so the file's content can be checked.
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), png);

        // On this screen btn_login is the save button; without the permission it asks for storage
        // first.
        MyOrdersAccountTest.tap(act.findViewById(R.id.btn_login));
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(act).getLastRequestedPermission();
        // The screen asks with request code 10012, and the answer must carry the same code.
        assertEquals(10012, request.requestCode);
        // Robolectric does not answer permission requests itself, so the test grants this one by
        // hand.
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals("二维码保存成功", SettingsFeedbackTest.toastText());
        assertEquals(1, resolver.getInsertStatements().size());
        // The inserted row names the picture xyx_ewm.png.
        assertEquals("xyx_ewm.png", resolver.getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        // The first four bytes must be the start of the PNG signature, 0x89 then "PNG".
        byte[] head = new byte[4];
        System.arraycopy(png.toByteArray(), 0, head, 0, 4);
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
    }

    /** A refused permission saves nothing, a failed write is not reported as saved. */
    @Test
    public void qrCodeNotSavedWhenRefusedOrWriteFails() {
        MyGZHActivity act = Robolectric.buildActivity(MyGZHActivity.class).setup().get();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
        ShadowContentResolver resolver = Shadows.shadowOf(act.getContentResolver());
        MyOrdersAccountTest.tap(act.findViewById(R.id.btn_login));
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(act).getLastRequestedPermission();
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // A refused permission inserts nothing.
        assertTrue(resolver.getInsertStatements().isEmpty());

        // The same request is answered again, this time granted, with a stream whose every write
        // and flush throws.
        resolver.setNextDatabaseIdForInserts(0);
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("no space left");
            }

            @Override
            public void flush() throws IOException {
                throw new IOException("no space left");
            }
        });
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The failed write shows the failure toast instead of the success toast.
        assertEquals("二维码保存失败", SettingsFeedbackTest.toastText());
    }

    /** With the permission held and the picture already saved, it only says so. */
    @Test
    public void qrCodeAlreadySaved() throws Exception {
        // The permission is already held, so the tap goes straight to the save step without
        // asking.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A file already at DCIM/xyx/xyx_ewm.png makes the screen report that the picture is
        // saved.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "xyx/xyx_ewm.png");
        saved.getParentFile().mkdirs();
        saved.createNewFile();
        MyGZHActivity act = Robolectric.buildActivity(MyGZHActivity.class).setup().get();
        MyOrdersAccountTest.tap(act.findViewById(R.id.btn_login));
        assertEquals("二维码已保存", SettingsFeedbackTest.toastText());
        // Nothing is inserted when the picture already exists.
        assertTrue(Shadows.shadowOf(act.getContentResolver()).getInsertStatements().isEmpty());
    }

    /** Coupons, store, course publish and version show their titles and close on back. */
    @Test
    public void plainScreens() {
        assertTitleAndBack(MyYHQActivity.class, "我的优惠券");
        assertTitleAndBack(MyStoreActivity.class, "我的店铺");
        assertTitleAndBack(MyClassPublishActivity.class, "课程发布");
        assertTitleAndBack(VersionActivity.class, "版本信息");
    }

    /** The page's url is loaded under its title; back closes it. */
    @Test
    public void webPageLoadsUrlWithTitle() {
        String url = "http://www.learnsite.example/src/phone.html";
        // A plain Activity serves only as a host that catches the intent WebActivity.start sends.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.start(host, url, "入驻送豪礼");
        // start puts the url and title into the intent, so building WebActivity from it shows what
        // the app would show.
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        WebActivity act = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        // The shadow WebView records the last url instead of loading it.
        assertEquals(url, Shadows.shadowOf((WebView) act.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("入驻送豪礼", ((TextView) act.findViewById(R.id.web_title)).getText().toString());
        act.findViewById(R.id.web_back).performClick();
        assertTrue(act.isFinishing());
    }

    /**
     * Builds the screen, checks its title view, taps image_back, and expects the activity to be
     * finishing.
     */
    private static void assertTitleAndBack(Class<? extends Activity> screen, String title) {
        Activity act = Robolectric.buildActivity(screen).setup().get();
        assertEquals(title, ((TextView) act.findViewById(R.id.title)).getText().toString());
        MyOrdersAccountTest.tap(act.findViewById(R.id.image_back));
        assertTrue(screen.getSimpleName(), act.isFinishing());
    }
}
