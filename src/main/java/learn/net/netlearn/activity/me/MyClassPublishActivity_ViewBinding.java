/*
 * Binds MyClassPublishActivity's back button and title from the root view and routes back clicks
 * to onImageBackClicked. unbind clears both fields and the listener, and a second call throws.
 */
package learn.net.netlearn.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import learn.net.netlearn.R;

public class MyClassPublishActivity_ViewBinding<T extends MyClassPublishActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the back button's listener.
     */
    private View view2131296470;

    @UiThread
    public MyClassPublishActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Fails at bind time if image_back is missing or is not an ImageView.
        view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onImageBackClicked'");
        target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
        view2131296470 = view;
        // The debouncing listener makes a rapid double tap finish the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageBackClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageBack = null;
        target.title = null;

        view2131296470.setOnClickListener(null);
        view2131296470 = null;

        this.target = null;
    }
}
