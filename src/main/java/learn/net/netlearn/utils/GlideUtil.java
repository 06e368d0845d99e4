/*
 * Static helpers that start Glide requests for an ImageView, each taking the view's own context
 * for Glide.with. Most variants cache the transformed result on disk (RESULT). loadGifFromUrl
 * caches the source data instead. They differ in scaling (centerCrop or fitCenter), placeholders,
 * animation, and the circle or corner transformations. loadUrlFromXml is the one outlier: it loads
 * an HTML string into a WebView instead.
 */
package learn.net.netlearn.utils;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;

import learn.net.netlearn.widget.CornersTransform;

public class GlideUtil {

    /**
     * placeholderRes is used as the placeholder and errRes as the error image.
     */
    public static void loadImage(final ImageView imageView, String path , int placeholderRes, int errRes){
        // onResourceReady also sets the drawable as the view's background. Returning false from
        // both callbacks lets Glide continue as usual, putting the image into the view and showing
        // errRes on failure, so a loaded image ends up as both background and content.
        Glide.with(imageView.getContext())
                .load(path)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model,
                                               Target<GlideDrawable> target,
                                               boolean isFirstResource) {

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource,
                                                   String model,
                                                   Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache,
                                                   boolean isFirstResource) {
                        imageView.setBackground(resource);
                        return false;
                    }

                })
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(placeholderRes)
                .error(errRes)
                .into(imageView);
    }

    /**
     * The context argument is used only to build GlideCircleTransform; the request itself uses the
     * view's context.
     */
    public static void loadCircleImage(ImageView imageView, String path , int placeholderRes, int errRes , Context context){
        Glide.with(imageView.getContext())
                .load(path)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(placeholderRes)
                .error(errRes)
                .transform(new GlideCircleTransform(context))
                .into(imageView);
    }

    /**
     * dontAnimate shows the image without Glide's default transition, and no placeholder or error
     * image is set.
     */
    public static void loadImage(ImageView imageView, String path){
        Glide.with(imageView.getContext())
                .load(path)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    /**
     * CornersTransform is built with the passed context, while Glide.with uses the view's context.
     */
    public static void loadCornersImage(Context context, ImageView imageView, String path){
        Glide.with(imageView.getContext())
                .load(path)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .transform(new CornersTransform(context))
                .into(imageView);
    }

    public static void loadFitCenterImage(ImageView imageView, String path){
        Glide.with(imageView.getContext())
                .load(path)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    /**
     * Loads a drawable resource id.
     */
    public static void loadDrawableImage(ImageView imageView, @DrawableRes int gifRes){
        Glide.with(imageView.getContext())
                .load(gifRes)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    /**
     * Loads the string as UTF-8 text/html with no base URL and no history URL.
     */
    public static void loadUrlFromXml(WebView view, String html){
        view.loadDataWithBaseURL(null,html,"text/html","utf-8",null);
    }

    /**
     * asGif makes the request expect GIF data. SOURCE caches the original bytes rather than a
     * transformed result.
     */
    public static void loadGifFromUrl(ImageView imageView, int gifRes){
        Glide.with(imageView.getContext())
                .load(gifRes)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }
}
