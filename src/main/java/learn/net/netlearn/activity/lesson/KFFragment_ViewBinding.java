/*
 * Binds KFFragment's two text views. The constructor finds both in the given root view and assigns
 * them to the fragment's fields. unbind sets both back to null and drops the target, so a second
 * call throws IllegalStateException.
 */
package learn.net.netlearn.activity.lesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import learn.net.netlearn.R;

/**
 * Binds tip and content onto KFFragment; unbind sets them back to null, which KFFragment's null
 * checks rely on.
 */
public class KFFragment_ViewBinding<T extends KFFragment> implements Unbinder {
    protected T target;

    @UiThread
    public KFFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or of another type, naming the field
        // in its message.
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tip = null;
        target.content = null;

        // Clearing the target is what makes any later unbind call throw.
        this.target = null;
    }
}
