/*
 * Builds styled text from HTML. convert() registers this object with the tagsoup Parser, and the
 * parser then calls startElement, characters and endElement as it reads the source. Each of those
 * calls appends to one SpannableStringBuilder. startElement pushes an Open record holding the
 * spans the element will get; endElement pops it and sets those spans over the text appended in
 * between, so the stack must stay balanced with the parser's start/end pairs. The bits in mFlag
 * decide which markup yields spans or breaks, and mDropped tells characters when to skip text.
 */
package html;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import org.ccil.cowan.tagsoup.Parser;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Turns the SAX events of the tagsoup reader into styled text for {@link HtmlCompat}.
 * The ContentHandler callbacks are public only because the interface requires it.
 */
public class HtmlToSpannedConverter implements ContentHandler {
    private final String mSource;
    private final Html.ImageGetter mImageGetter;
    private final Html.TagHandler mTagHandler;
    private final Parser mReader;
    /**
     * Bit mask of HtmlCompat flags, tested through has().
     */
    private final int mFlag;
    /**
     * The result; convert returns this same builder rather than a copy.
     */
    private final SpannableStringBuilder mText = new SpannableStringBuilder();
    // One entry per open element: where its text starts and the spans set over it when it ends.
    private final ArrayDeque<Open> mOpen = new ArrayDeque<>();
    // Depth inside script/style elements whose text is dropped.
    private int mDropped;

    private static class Open {
        /**
         * Set at the very end of startElement, after any line breaks or image character that
         * element appended, so the element's spans cover only its inner content.
         */
        int start;
        /**
         * When set, endElement makes the closing handleTag call, so every closing call to the
         * TagHandler pairs with an opening one.
         */
        boolean handed; // given to the TagHandler
        final List<Object> spans = new ArrayList<>(1);
    }

    public HtmlToSpannedConverter(String source, Html.ImageGetter imageGetter, Html.TagHandler tagHandler,
                                  Parser reader, int flag) {
        mSource = source;
        mImageGetter = imageGetter;
        mTagHandler = tagHandler;
        mReader = reader;
        mFlag = flag;
    }

    /**
     * Parsing runs synchronously on the calling thread, and parse errors come back wrapped in an
     * unchecked exception. mText is never cleared, so a second call appends the parsed text again.
     */
    public Spanned convert() {
        mReader.setContentHandler(this);
        try {
            mReader.parse(new InputSource(new StringReader(mSource)));
        } catch (IOException | SAXException e) {
            throw new RuntimeException(e);
        }
        return mText;
    }

    private boolean has(int flag) {
        // True when any bit of flag is set in mFlag.
        return (mFlag & flag) != 0;
    }

    private static boolean isBlock(String tag) {
        // matches needs the whole string to fit, so h1 to h6 pass while "h7" or "header" do not.
        return tag.equals("p") || tag.equals("div") || tag.equals("li") || tag.matches("h[1-6]");
    }

    // Ends the text with at least `count` line breaks (nothing at the very start).
    private void breakLines(int count) {
        int len = mText.length();
        int have = 0;
        // Counts the trailing newlines already present, up to count. The have < len check keeps
        // charAt in range. Example: "ab\n" with count 2 gives have = 1.
        while (have < count && have < len && mText.charAt(len - 1 - have) == '\n') {
            have++;
        }
        // Appends only the missing breaks, so "ab\n" becomes "ab\n\n". Nothing is appended when
        // the text is empty, which keeps a document from starting with blank lines.
        for (; len > 0 && have < count; have++) {
            mText.append('\n');
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) {
        // Locale.ROOT keeps the lower-casing independent of the device language, for instance the
        // Turkish dotless i.
        String tag = localName.toLowerCase(Locale.ROOT);
        Open open = new Open();
        // Every element is pushed, even br and img, so the pop in endElement always matches this
        // push.
        mOpen.push(open);
        if (isBlock(tag)) {
            breakLines(2);
            // Among the tags isBlock accepts, only h1 to h6 start with 'h', so this branch marks
            // headings bold.
            if (tag.charAt(0) == 'h') {
                open.spans.add(new StyleSpan(Typeface.BOLD));
            } else if (tag.equals("li") && has(HtmlCompat.FLAG_LIST)) {
                open.spans.add(new BulletSpan());
            }
        } else if (tag.equals("br")) {
            // The break goes before open.start is recorded, so a br element spans no text of its
            // own.
            mText.append('\n');
        } else if (tag.equals("b") || tag.equals("strong")) {
            open.spans.add(new StyleSpan(Typeface.BOLD));
        } else if (tag.equals("i") || tag.equals("em")) {
            open.spans.add(new StyleSpan(Typeface.ITALIC));
        } else if (tag.equals("u")) {
            open.spans.add(new UnderlineSpan());
        } else if (tag.equals("a")) {
            String href = atts.getValue("href");
            if (href != null && has(HtmlCompat.FLAG_LINK)) {
                open.spans.add(new URLSpan(href));
            }
        } else if (tag.equals("img")) {
            if (mImageGetter != null && has(HtmlCompat.FLAG_IMAGE)) {
                String src = atts.getValue("src");
                Drawable d = mImageGetter.getDrawable(src);
                if (d != null) {
                    int len = mText.length();
                    // U+FFFC is the single character the ImageSpan covers. The exclusive flags
                    // stop text appended later from joining the span.
                    mText.append('\uFFFC');
                    mText.setSpan(new ImageSpan(d, src), len, len + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } else if (tag.equals("tr")) {
            if (has(HtmlCompat.FLAG_TABLE)) {
                // Puts each table row on its own line.
                breakLines(1);
            }
        } else if (tag.equals("td") || tag.equals("th")) {
            int len = mText.length();
            // A tab separates cells, but none goes before the first cell of a line.
            if (has(HtmlCompat.FLAG_TABLE) && len > 0 && mText.charAt(len - 1) != '\n') {
                mText.append('\t');
            }
        } else if (tag.equals("code") || tag.equals("pre")) {
            if (has(HtmlCompat.FLAG_CODE)) {
                open.spans.add(new TypefaceSpan("monospace"));
            }
        } else if (tag.equals("script") || tag.equals("style")) {
            if (!has(HtmlCompat.FLAG_SCRIPT)) {
                // A counter rather than a boolean, so nested script/style elements end dropping
                // only when the outermost one closes.
                mDropped++;
            }
        } else if (mTagHandler != null) {
            // Only tags matched by no branch above reach the TagHandler.
            open.handed = true;
            mTagHandler.handleTag(true, tag, mText, mReader);
        }
        // The style attribute is read for every element, including those handled above.
        String style = atts.getValue("style");
        if (style != null && has(HtmlCompat.FLAG_STYLE)) {
            // Example: "color: red; font-size: 2px" splits into "color: red", whose name before
            // the colon is color, and " font-size: 2px", which is ignored. Only color ever
            // produces a span.
            for (String decl : style.split(";")) {
                int colon = decl.indexOf(':');
                if (colon > 0 && decl.substring(0, colon).trim().equalsIgnoreCase("color")) {
                    try {
                        open.spans.add(new ForegroundColorSpan(Color.parseColor(decl.substring(colon + 1).trim())));
                    } catch (IllegalArgumentException e) {
                        // a colour Color cannot read is left out
                    }
                }
            }
        }
        open.start = mText.length();
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String tag = localName.toLowerCase(Locale.ROOT);
        // Pairs with the push in startElement.
        Open open = mOpen.pop();
        int end = mText.length();
        // Elements that enclose no text get no spans.
        if (end > open.start) {
            for (Object span : open.spans) {
                mText.setSpan(span, open.start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (isBlock(tag)) {
            // A block element also ends with a blank line, so consecutive blocks are separated by
            // exactly one.
            breakLines(2);
        } else if (tag.equals("tr")) {
            if (has(HtmlCompat.FLAG_TABLE)) {
                breakLines(1);
            }
        } else if (tag.equals("script") || tag.equals("style")) {
            if (!has(HtmlCompat.FLAG_SCRIPT)) {
                // Undoes the increment made when the element opened, under the same flag test.
                mDropped--;
            }
        } else if (open.handed) {
            // The closing call goes only to elements whose opening was handed over.
            mTagHandler.handleTag(false, tag, mText, mReader);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // Text inside a dropped script or style element is discarded whole.
        if (mDropped > 0) {
            return;
        }
        // Each run of white space becomes one space, none after a space or line break or at the start.
        StringBuilder sb = new StringBuilder(length);
        for (int i = start; i < start + length; i++) {
            char c = ch[i];
            if (Character.isWhitespace(c)) {
                int n = sb.length();
                int len = mText.length();
                // The previous character is the last one built in this chunk, else the last in
                // mText, else '\n' at the very start. Example: after "Hi", the chunk "  there\n"
                // yields " there ". A chunk that follows a line break gets no leading space.
                char prev = n > 0 ? sb.charAt(n - 1) : len > 0 ? mText.charAt(len - 1) : '\n';
                if (!Character.isWhitespace(prev)) {
                    sb.append(' ');
                }
            } else {
                sb.append(c);
            }
        }
        mText.append(sb);
    }

    @Override
    public void setDocumentLocator(Locator locator) {
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void endDocument() {
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) {
    }

    @Override
    public void endPrefixMapping(String prefix) {
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) {
    }

    @Override
    public void processingInstruction(String target, String data) {
    }

    @Override
    public void skippedEntity(String name) {
    }
}
