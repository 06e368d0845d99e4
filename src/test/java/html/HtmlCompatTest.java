/*
 * Renders one HTML sample under different HtmlCompat flags and checks which span types appear in
 * the result. The legacy mode must add none of the five checked spans, FLAG_ALL must add all of
 * them with the sample's values, and each single flag must add only its paired span. Table and
 * script handling are checked through the plain text instead.
 */
package html;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** HtmlCompat.fromHtml turns each HTML feature into styled text only when its flag is set. */
@RunWith(RobolectricTestRunner.class)
public class HtmlCompatTest {

    /**
     * Holds one instance of each feature: a link, an image, inline code, a red span, a list, a
     * two-cell table and a script.
     */
    private static final String SOURCE = "<p><a href=\"http://x.example/\">link</a> <img src=\"p.png\"> <code>c()</code>"
            + " <span style=\"color:#ff0000\">red</span></p><ul><li>one</li></ul>"
            + "<table><tr><td>a</td><td>b</td></tr></table><script>var s=1;</script>";

    /**
     * FLAGS[i] is paired with SPANS[i], the span that flag is expected to produce; the two arrays
     * must stay in the same order.
     */
    private static final int[] FLAGS = {HtmlCompat.FLAG_LINK, HtmlCompat.FLAG_IMAGE, HtmlCompat.FLAG_LIST,
            HtmlCompat.FLAG_CODE, HtmlCompat.FLAG_STYLE};
    private static final Class<?>[] SPANS = {URLSpan.class, ImageSpan.class, BulletSpan.class,
            TypefaceSpan.class, ForegroundColorSpan.class};

    private static final Html.ImageGetter IMAGES = source -> {
        Drawable d = new ColorDrawable(Color.BLUE);
        // Given a 1 by 1 size so the image getter returns a drawable with bounds for the
        // ImageSpan.
        d.setBounds(0, 0, 1, 1);
        return d;
    };

    private static Spanned html(int flag) {
        return HtmlCompat.fromHtml(SOURCE, flag, IMAGES, null);
    }

    private static boolean has(Spanned text, Class<?> span) {
        return text.getSpans(0, text.length(), span).length > 0;
    }

    @Test
    public void legacyGivesPlainTextAndFlagAllEveryFeatureButScript() {
        Spanned legacy = html(HtmlCompat.MODE_LEGACY);
        for (Class<?> span : SPANS) {
            assertFalse(span.getSimpleName(), has(legacy, span));
        }
        // Without the table flag the cells run together as ab; the script body shows in neither
        // mode.
        assertTrue(legacy.toString(), legacy.toString().contains("ab"));
        assertFalse(legacy.toString().contains("var s"));

        Spanned all = html(HtmlCompat.FLAG_ALL);
        for (Class<?> span : SPANS) {
            assertTrue(span.getSimpleName(), has(all, span));
        }
        assertEquals("http://x.example/", all.getSpans(0, all.length(), URLSpan.class)[0].getURL());
        assertEquals("p.png", all.getSpans(0, all.length(), ImageSpan.class)[0].getSource());
        assertEquals(Color.RED, all.getSpans(0, all.length(), ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals("monospace", all.getSpans(0, all.length(), TypefaceSpan.class)[0].getFamily());
        // With the table flag the cells are joined by a tab character.
        assertTrue(all.toString(), all.toString().contains("a\tb"));
        assertFalse(all.toString().contains("var s"));
    }

    @Test
    public void eachFlagAloneTurnsOnOnlyItsFeature() {
        for (int i = 0; i < FLAGS.length; i++) {
            Spanned text = html(FLAGS[i]);
            for (int j = 0; j < SPANS.length; j++) {
                // The expected value is i == j: FLAG_IMAGE alone must give an ImageSpan and no
                // URLSpan, BulletSpan, TypefaceSpan or ForegroundColorSpan.
                assertEquals(FLAGS[i] + " " + SPANS[j].getSimpleName(), i == j, has(text, SPANS[j]));
            }
        }
        assertTrue(html(HtmlCompat.FLAG_TABLE).toString().contains("a\tb"));
        assertTrue(html(HtmlCompat.FLAG_SCRIPT).toString().contains("var s=1;"));
    }
}
