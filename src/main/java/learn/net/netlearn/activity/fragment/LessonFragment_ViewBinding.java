/*
 * Connects LessonFragment's annotated fields to views in its layout and sends clicks on the four
 * tab views to the matching handlers. The constructor finds each view by id and stores it in the
 * target's field. For the clickable views it also keeps a private reference, so unbind can remove
 * the listener later. unbind may run only once: it nulls the target's fields, removes the
 * listeners and drops its own references, and a second call throws.
 */
package learn.net.netlearn.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import learn.net.netlearn.R;

public class LessonFragment_ViewBinding<T extends LessonFragment> implements Unbinder {
    protected T target;

    /**
     * These references exist only so unbind can detach the listeners after the target's fields are
     * nulled.
     */
    private View qbkcView;
    private View wkView;
    private View gkkView;
    private View gqkView;

    @UiThread
    public LessonFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;

        // Throws if source has no view with this id; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.qbkc, "field 'qbkc' and method 'onQbkcClicked'");
        target.qbkc = Utils.castView(view, R.id.qbkc, "field 'qbkc'", TextView.class);
        qbkcView = view;
        // The debouncing listener ignores a click that arrives before the main thread has
        // re-enabled clicks after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQbkcClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.wk, "field 'wk' and method 'onWkClicked'");
        target.wk = Utils.castView(view, R.id.wk, "field 'wk'", TextView.class);
        wkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWkClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.gkk, "field 'gkk' and method 'onGkkClicked'");
        target.gkk = Utils.castView(view, R.id.gkk, "field 'gkk'", TextView.class);
        gkkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGkkClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.gqk, "field 'gqk' and method 'onGqkClicked'");
        target.gqk = Utils.castView(view, R.id.gqk, "field 'gqk'", TextView.class);
        gqkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGqkClicked();
            }
        });

        // Views without click handlers are looked up and cast in a single call.
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target marks the binding as already released, which is how a repeated unbind is
        // caught.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qbkc = null;
        target.wk = null;
        target.gkk = null;
        target.gqk = null;
        target.tip = null;
        target.list = null;
        target.refreshLayout = null;

        // Listeners are removed through the kept references because the target's fields are
        // already null; each listener holds the target, so leaving it attached would keep the
        // fragment reachable from the view.
        qbkcView.setOnClickListener(null);
        qbkcView = null;
        wkView.setOnClickListener(null);
        wkView = null;
        gkkView.setOnClickListener(null);
        gkkView = null;
        gqkView.setOnClickListener(null);
        gqkView = null;
    }
}
