/*
 * Builds a button background in code: a new rectangular GradientDrawable with 5 dp corners, filled
 * with the accent colour resource.
 */
package learn.net.netlearn.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;

import learn.net.netlearn.R;

public class ImageUtils {

    /**
     * A rounded rectangle in the accent colour, for buttons.
     */
    public static Drawable getBackgroundDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // 5 dp goes through AndroidUtils into pixels, so the corners look the same size on screens
        // of any density.
        drawable.setCornerRadius(AndroidUtils.dipTopx(context, 5));
        drawable.setColor(ContextCompat.getColor(context, R.color.color_accent));
        return drawable;
    }
}
