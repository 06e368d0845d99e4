/*
 * Connects an inflated MynewsDetailActivity layout to the activity: the constructor looks up each
 * view by id in source and stores it in the matching target field, and unbind() reverses that.
 * Back and share both forward to the single onViewClicked(View), which switches on the view id, so
 * each listener must pass the clicked view through.
 */
package learn.net.netlearn.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import learn.net.netlearn.R;

public class MynewsDetailActivity_ViewBinding<T extends MynewsDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's fields because unbind() nulls those fields before it detaches
     * these listeners.
     */
    private View imageBackView;
    private View imageShareView;

    @UiThread
    public MynewsDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method when the id is absent
        // from the layout, so a renamed id fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
        imageBackView = view;
        // ButterKnife's debouncing listener drops clicks that arrive before the previous handled
        // click has been reset on the main thread, so a burst of taps cannot finish or share
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_share, "field 'imageShare' and method 'onViewClicked'");
        target.imageShare = Utils.castView(view, R.id.image_share, "field 'imageShare'", ImageView.class);
        imageShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views only need a type-checked lookup; none of them gets a click handler
        // here.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
        target.imageCourseimg = Utils.findRequiredViewAsType(source, R.id.image_courseimg, "field 'imageCourseimg'", ImageView.class);
        target.kcTitle = Utils.findRequiredViewAsType(source, R.id.kc_title, "field 'kcTitle'", TextView.class);
        target.kcContent = Utils.findRequiredViewAsType(source, R.id.kc_content, "field 'kcContent'", TextView.class);
        target.discountpriceText = Utils.findRequiredViewAsType(source, R.id.discountprice, "field 'discountpriceText'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.llXgkc = Utils.findRequiredViewAsType(source, R.id.ll_xgkc, "field 'llXgkc'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() throws, since target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.imageBack = null;
        target.imageShare = null;
        target.title = null;
        target.text = null;
        target.imageHead = null;
        target.name = null;
        target.subTitle = null;
        target.imageCourseimg = null;
        target.kcTitle = null;
        target.kcContent = null;
        target.discountpriceText = null;
        target.price = null;
        target.llXgkc = null;

        // Listeners are removed so these views no longer hold a reference back to the activity.
        imageBackView.setOnClickListener(null);
        imageBackView = null;
        imageShareView.setOnClickListener(null);
        imageShareView = null;

        this.target = null;
    }
}
