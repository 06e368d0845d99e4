/*
 * Turns an HTML string into an Android Spanned. It parses with a TagSoup Parser that uses one
 * shared HTMLSchema, then hands source, image getter, tag handler, parser and flags to
 * HtmlToSpannedConverter. The shorter overloads all funnel into the four-argument form: they pass
 * null for a missing getter or handler, and the deprecated ones pass MODE_LEGACY.
 */
package html;

import android.text.Html;
import android.text.Spanned;

import org.ccil.cowan.tagsoup.HTMLSchema;
import org.ccil.cowan.tagsoup.Parser;

import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

public class HtmlCompat {
    /**
     * none mode
     */
    public static final int MODE_LEGACY = 0;

    /**
     * These bit flags are meant to be ORed together. FLAG_SCRIPT skips to bit 8, leaving bits 6
     * and 7 unset by any flag here.
     */
    public static final int FLAG_IMAGE = 1;
    public static final int FLAG_LINK = 1 << 1;
    public static final int FLAG_LIST = 1 << 2;
    public static final int FLAG_TABLE = 1 << 3;
    public static final int FLAG_CODE = 1 << 4;
    public static final int FLAG_STYLE = 1 << 5;
    public static final int FLAG_SCRIPT = 1 << 8;
    /**
     * All flags except FLAG_SCRIPT.
     */
    public static final int FLAG_ALL = FLAG_IMAGE | FLAG_LINK | FLAG_LIST | FLAG_TABLE | FLAG_CODE | FLAG_STYLE;

    /**
     * The schema is built on first use of this holder and then reused by every parse, rather than
     * rebuilt per call.
     */
    private static class SchemaHolder {
        private static final HTMLSchema schema;

        static {
            schema = new HTMLSchema();
        }
    }

    private HtmlCompat() {
    }

    @Deprecated
    public static Spanned fromHtml(String source) {
        return fromHtml(source, MODE_LEGACY, null, null);
    }

    @SuppressWarnings("WeakerAccess")
    public static Spanned fromHtml(String source, int flag) {
        return fromHtml(source, flag, null, null);
    }

    @Deprecated
    public static Spanned fromHtml(String source, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return fromHtml(source, MODE_LEGACY, imageGetter, tagHandler);
    }

    @SuppressWarnings("WeakerAccess")
    public static Spanned fromHtml(String source, int flag, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        // A new Parser is made on each call, since a SAX parser carries the state of its current
        // parse; only the schema is shared.
        Parser reader = new Parser();
        try {
            reader.setProperty("http://www.ccil.org/~cowan/tagsoup/properties/schema", SchemaHolder.schema);
        } catch (SAXNotRecognizedException e) {
            // Both checked exceptions are rethrown unchecked, so callers of fromHtml need not
            // declare them.
            throw new RuntimeException(e);
        } catch (SAXNotSupportedException e) {
            throw new RuntimeException(e);
        }
        return new HtmlToSpannedConverter(source, imageGetter, tagHandler, reader, flag).convert();
    }
}
