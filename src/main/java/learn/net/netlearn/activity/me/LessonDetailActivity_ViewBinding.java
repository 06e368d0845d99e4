/*
 * Connects LessonDetailActivity's annotated fields to views found under the given root and wires
 * four click targets to its handler methods. The root must contain every listed id with the right
 * type, or the constructor fails with the quoted field description. unbind clears every field and
 * listener and works only once: a second call finds target null and throws.
 */
package learn.net.netlearn.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import learn.net.netlearn.R;
import learn.net.netlearn.widget.viewpager.view.indicator.FixedIndicatorView;

public class LessonDetailActivity_ViewBinding<T extends LessonDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Views that carry listeners are kept so unbind can detach those listeners.
     */
    private View view2131296470;
    private View view2131296476;
    private View view2131296515;
    private View view2131296488;

    @UiThread
    public LessonDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // image_back runs two handlers in order: onImageBackClicked, then onViewbackClicked.
        view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack', method 'onImageBackClicked', and method 'onViewbackClicked'");
        target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
        view2131296470 = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap
        // triggers the handlers once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageBackClicked();
                target.onViewbackClicked();
            }
        });
        // Views without click handlers are looked up and cast in one call.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_share, "field 'imageShare' and method 'onImageShareClicked'");
        target.imageShare = Utils.castView(view, R.id.image_share, "field 'imageShare'", ImageView.class);
        view2131296476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageShareClicked();
            }
        });
        target.tabmainIndicator = Utils.findRequiredViewAsType(source, R.id.tabmain_indicator, "field 'tabmainIndicator'", FixedIndicatorView.class);
        target.tabmainViewPager = Utils.findRequiredViewAsType(source, R.id.tabmain_viewPager, "field 'tabmainViewPager'", ViewPager.class);
        target.lessonPrice = Utils.findRequiredViewAsType(source, R.id.lesson_price, "field 'lessonPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lesson_buy, "field 'lessonBuy' and method 'onBuyViewClicked'");
        target.lessonBuy = Utils.castView(view, R.id.lesson_buy, "field 'lessonBuy'", TextView.class);
        view2131296515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBuyViewClicked();
            }
        });
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
        target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.exo_play_context_id, "field 'videoPlayerView'", VideoPlayerView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_start, "field 'imgStart' and method 'onViewClicked'");
        target.imgStart = Utils.castView(view, R.id.img_start, "field 'imgStart'", ImageView.class);
        view2131296488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Clearing target at the end makes a repeated unbind fail here instead of touching views
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageBack = null;
        target.title = null;
        target.imageShare = null;
        target.tabmainIndicator = null;
        target.tabmainViewPager = null;
        target.lessonPrice = null;
        target.lessonBuy = null;
        target.llTitle = null;
        target.videoPlayerView = null;
        target.llBottom = null;
        target.imgStart = null;

        // Detaching the listeners drops the anonymous handlers' references to the activity.
        view2131296470.setOnClickListener(null);
        view2131296470 = null;
        view2131296476.setOnClickListener(null);
        view2131296476 = null;
        view2131296515.setOnClickListener(null);
        view2131296515 = null;
        view2131296488.setOnClickListener(null);
        view2131296488 = null;

        this.target = null;
    }
}
