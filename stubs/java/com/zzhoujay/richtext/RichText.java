// Stand-in for the rich-text library's RichText: a plain stand-in written from this app's callers,
// not the library. It renders through the app's own html.HtmlCompat.
package com.zzhoujay.richtext;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnDoneCallback;

import html.HtmlCompat;

/**
 * RichText.from(html) is the builder; into(textView) renders the HTML into the view on the calling
 * thread and then calls the done callback with true.
 */
public class RichText {
    private final String html;
    private OnDoneCallback doneCallback;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public RichText done(OnDoneCallback doneCallback) {
        this.doneCallback = doneCallback;
        return this;
    }

    public void into(TextView textView) {
        textView.setText(HtmlCompat.fromHtml(html, HtmlCompat.FLAG_ALL, imageGetter, null));
        if (doneCallback != null) {
            doneCallback.done(true);
        }
    }

    /**
     * Pictures of img tags stay empty: each one gets a transparent drawable of no size.
     */
    private static final Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
            drawable.setBounds(0, 0, 0, 0);
            return drawable;
        }
    };
}
