/*
 * A Glide BitmapTransformation that redraws the incoming bitmap with rounded corners of 5 dp.
 * transform takes a bitmap of the source's size from the pool, or creates one, and paints the
 * source into it through a clamped BitmapShader on a round rectangle, so the pixels outside the
 * curve stay transparent. getId returns the class name, which identifies this transformation to
 * Glide.
 */
package learn.net.netlearn.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Paints the picture with rounded corners on a transparent ARGB_8888 bitmap.
 */
public class CornersTransform extends BitmapTransformation {
    private final float radius;

    public CornersTransform(Context context) {
        super(context);
        // Density turns 5 dp into pixels, e.g. 5 × 3.0 = 15 px on a density-3 screen.
        radius = 5 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) return null;

        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result has the source's own width and height; outWidth and outHeight play no part.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // When the pool has no matching bitmap to hand back, a new one is created instead.
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        return getClass().getName();
    }
}
