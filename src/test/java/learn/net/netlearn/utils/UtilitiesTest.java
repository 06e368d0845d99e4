/*
 * Exercises the app's helpers under Robolectric, starting each test from a fresh install. It
 * covers SystemPrefs storage across a simulated restart, GlobalConfig.generateUUID,
 * ImageWaterMarkHandler.mark's per-path results, FileUtils' HTML link rewriting and file helpers,
 * and UIUtils' change detection on form fields. restart() drops GlobalConfig's config from memory,
 * so the next read comes from the saved file; this is how the tests check that values persist.
 * mark can finish on another thread, so its results are collected into a list that the test polls.
 */
package learn.net.netlearn.utils;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import learn.net.netlearn.TestSupport;
import learn.net.netlearn.netBean.loginNetBean.LoginRes;
import learn.net.netlearn.system.FilePathConfig;
import learn.net.netlearn.system.GlobalConfig;
import learn.net.netlearn.system.SystemPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The utilities the app offers. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Resetting to a fresh install is what makes the first-start guide flag read true at the
        // start of each test.
        TestSupport.freshInstall(context);
    }

    /** Drops the config in memory, so the next read comes from the file as after a restart. */
    private static void restart() {
        GlobalConfig.setSystemConfig(null);
    }

    @Test
    public void systemPrefsKeepAndResetUserAndGuideFlagAcrossRestart() {
        assertTrue(SystemPrefs.getIsFirstStartGuide(context));
        // The user is built from JSON through GsonUtils, in the same form as a login answer.
        LoginRes user = GsonUtils.fromJson("{\"uniquecode\":\"" + TestSupport.USER_UC
                + "\",\"nickname\":\"小明同学\",\"phone\":" + TestSupport.USER_PHONE + "}", LoginRes.class);
        SystemPrefs.setUserInfo(context, user);
        SystemPrefs.setFirstStartGuide(context, false);
        restart();
        assertEquals(TestSupport.USER_UC, SystemPrefs.readUserInfo(context).getUniquecode());
        assertEquals("小明同学", SystemPrefs.readUserInfo(context).getNickname());
        assertFalse(SystemPrefs.getIsFirstStartGuide(context));

        // rest removes the stored user but keeps the guide flag false, so a guide already seen is
        // not shown again.
        SystemPrefs.rest(context);
        restart();
        assertNull(SystemPrefs.readUserInfo(context));
        assertFalse(SystemPrefs.getIsFirstStartGuide(context));
    }

    @Test
    public void generateUUIDGivesNew32HexEachCall() {
        String first = GlobalConfig.generateUUID();
        // The value must be exactly 32 lowercase hex characters with no dashes; the message
        // argument prints it on failure.
        assertTrue(first, first.matches("[0-9a-f]{32}"));
        // A second call must give a different value.
        assertNotEquals(first, GlobalConfig.generateUUID());
    }

    @Test
    public void markSavesPicturesIntoTheLargeImageFolder() throws Exception {
        File picture = new File(context.getCacheDir(), "DCIM/shot.png");
        picture.getParentFile().mkdirs();
        // Writes the decoded Base64 bytes as the picture file; missing points at a file that is
        // never written.
        Files.write(picture.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFElEQVR42mO4"
                + "SyJgGNUwqmH4agAAdomXHx+VErsAAAAASUVORK5CYII="));
        String missing = new File(context.getCacheDir(), "DCIM/none.png").getPath();
        final List<List<String>> marked = new ArrayList<>();
        // mark takes a mutable list of paths and hands the callback one list of resulting paths in
        // the same order as the input.
        ImageWaterMarkHandler.mark(context, new ArrayList<>(Arrays.asList(picture.getPath(), missing)), marked::add);
        TestSupport.waitFor(() -> !marked.isEmpty());
        // The saved copy keeps the picture's file name inside the large-image folder.
        String saved = FilePathConfig.getLargeImagePath() + "/shot.png";
        // a path with no picture is handed back unchanged
        assertEquals(Arrays.asList(saved, missing), marked.get(0));
        assertTrue(new File(saved).length() > 0);

        // An empty path gives a null result, and it is read right away with no wait, so this
        // callback runs before mark returns.
        ImageWaterMarkHandler.mark(context, "", marked::add);
        assertNull(marked.get(1));

        // when saving fails (here the folder is gone) the picture's own path is handed back
        FileUtils.deleteFile(new File(FilePathConfig.getLargeImagePath()));
        ImageWaterMarkHandler.mark(context, new ArrayList<>(Arrays.asList(picture.getPath())), marked::add);
        // Waiting for a third entry makes sure the result of the failed save has arrived before it
        // is read.
        TestSupport.waitFor(() -> marked.size() > 2);
        assertEquals(Arrays.asList(picture.getPath()), marked.get(2));
    }

    @Test
    public void changeHtmlRewritesLinksToRelativeOnes() throws Exception {
        // nanoTime gives a new folder on each run, so pages left from an earlier run cannot clash.
        File root = new File(context.getCacheDir(), "course" + System.nanoTime());
        File page = new File(root, "lesson/pages/index.html");
        page.getParentFile().mkdirs();
        Files.write(page.toPath(), ("<html><head><link rel=\"stylesheet\" href=\"/css/main.css\"/>"
                + "<style>.top{background-image:url('/img/bg.png')}</style>"
                + "<script src=\"http://cdn.learnapp.example/js/app.js\"></script></head>"
                + "<body><img src=\"/img/a.png\"/><a href=\"/pages/b.html\">下一页</a></body></html>")
                .getBytes(StandardCharsets.UTF_8));
        // The lesson folder is the zip path without ".zip", here root/lesson. Links that start at
        // the site root and links with a full host become "./" links, and the rewritten page is
        // written at the top of the lesson folder.
        FileUtils.changeHtml("pages/index.html", new File(root, "lesson.zip").getPath());
        // The output is read from lesson/index.html, not from pages/index.html where the page
        // started.
        String html = new String(Files.readAllBytes(new File(root, "lesson/index.html").toPath()), StandardCharsets.UTF_8);
        assertEquals("<html><head><link rel=\"stylesheet\" href=\"./css/main.css\"/>"
                + "<style>.top{background-image:url('./img/bg.png')}</style>"
                + "<script src=\"./js/app.js\"></script></head>"
                + "<body><img src=\"./img/a.png\"/><a href=\"./pages/b.html\">下一页</a></body></html>", html);

        // a page at the top with relative links keeps them as they are
        String top = "<html><head><style>.a{background:url('img/bg.png')}</style></head>"
                + "<body><img src=\"img/c.png\"/><script src=\"./js/b.js\"></script></body></html>";
        File intro = new File(root, "lesson/intro.html");
        Files.write(intro.toPath(), top.getBytes(StandardCharsets.UTF_8));
        // The page already sits at the top of the lesson folder and its links are already
        // relative, so the file must come back byte for byte unchanged.
        FileUtils.changeHtml("intro.html", new File(root, "lesson.zip").getPath());
        assertEquals(top, new String(Files.readAllBytes(intro.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void fileHelpersOverwriteCopyIntoFoldersAndNameFilesWithoutExtension() throws Exception {
        // a shorter write leaves no old bytes behind
        FileUtils.writeFile("第一版笔记内容".getBytes(StandardCharsets.UTF_8), "mos", "note.txt");
        // The second text is shorter than the first, so reading back only "新笔记" shows the file was
        // cut to the new length rather than written over in place.
        FileUtils.writeFile("新笔记".getBytes(StandardCharsets.UTF_8), "mos", "note.txt");
        assertEquals("新笔记", FileUtils.readFile("mos", "note.txt"));

        // a folder copied to a path without a trailing separator lands inside it
        File src = new File(context.getCacheDir(), "lessonSrc");
        new File(src, "sub").mkdirs();
        Files.write(new File(src, "a.txt").toPath(), "a".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(src, "sub/b.txt").toPath(), "b".getBytes(StandardCharsets.UTF_8));
        // lessonCopy does not exist before the copy, and its path has no trailing separator.
        File dest = new File(context.getCacheDir(), "lessonCopy");
        // copy returns 0 here, after both the top-level file and the file in the subfolder are
        // copied.
        assertEquals(0, FileUtils.copy(src.getPath(), dest.getPath()));
        assertTrue(new File(dest, "a.txt").isFile());
        assertTrue(new File(dest, "sub/b.txt").isFile());

        // no extension, and a dot only in a folder name
        assertEquals("readme", FileUtils.getFileNameNoFormat("/sdcard/v1.2/readme"));
        // The extension is empty because the dot is in a folder name, not in the file's own name.
        assertEquals("", FileUtils.getFileFormat("/sdcard/v1.2/readme"));
    }

    @Test
    public void anEditedTextFieldIsAChangeWithoutStaticFields() {
        LinearLayout form = new LinearLayout(context);
        EditText name = new EditText(context);
        name.setText("王小明");
        form.addView(name);
        HashMap<String, String> saved = new HashMap<>();
        // The map is filled from the form's editable fields, giving the baseline that the later
        // checks compare against.
        UIUtils.saveAllEditableValues(saved, form, false);
        // Nothing has been edited yet, so the check reports no change.
        assertFalse(UIUtils.checkAllEditableValuesChanged(saved, form, false));
        name.setText("王小红");
        // One edited field is enough for the check to report a change.
        assertTrue(UIUtils.checkAllEditableValuesChanged(saved, form, false));
    }
}
