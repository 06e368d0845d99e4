/*
 * Binds VersionActivity's back button and version label from the inflated layout, sends back taps
 * to onViewClicked through a debouncing listener, and undoes all of this in unbind().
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

public class VersionActivity_ViewBinding<T extends VersionActivity> implements Unbinder {

    protected T target;
    /**
     * Held so unbind() can still remove the listener after target.imageBack is set to null.
     */
    private View imageBackView;

    @UiThread
    public VersionActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
        imageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The label only needs a typed lookup; it gets no listener.
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind() twice throws, because the last step clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.imageBack = null;
        target.version = null;

        imageBackView.setOnClickListener(null);
        imageBackView = null;

        this.target = null;
    }
}
