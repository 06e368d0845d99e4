// Stand-in for the video player library's VideoPlayerView: a plain stand-in written from this app's
// callers, not the library. It shows a preview image and a title and plays nothing.
package chuangyuan.ycj.videolibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class VideoPlayerView extends FrameLayout {
    private final ImageView previewImage;
    private final TextView title;

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        previewImage = new ImageView(context);
        previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(previewImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        addView(title, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public ImageView getPreviewImage() {
        return previewImage;
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
