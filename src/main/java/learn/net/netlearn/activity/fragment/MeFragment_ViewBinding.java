/*
 * Fills MeFragment's annotated fields from its layout and attaches click handlers to its nine
 * clickable views. name, head and linearlayoutHomePageBottom are fetched with a plain typed
 * lookup. Each clickable view is looked up, cast into the target field, and kept in a private
 * field. It also gets a debouncing listener that calls the matching on...Clicked method. unbind
 * undoes all of this once: it clears the target and its fields, then detaches each listener
 * through the kept views and drops them.
 */
package learn.net.netlearn.activity.fragment;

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

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads null here to reject a second call.
     */
    protected T target;

    /**
     * One kept reference per clickable entry, nine in all, used only by unbind to remove
     * listeners.
     */
    private View accountView;
    private View wdddView;
    private View wdzjView;
    private View wddpView;
    private View kcfbView;
    private View llWdyhqView;
    private View llGzhView;
    private View llKfrxView;
    private View llSzView;

    @UiThread
    public MeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;

        // name and head have no click handlers, so lookup and cast happen in one call; a missing
        // id or a view of another type throws with the quoted field name in the message.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);

        // The description names both field and method because this view serves both; it appears in
        // the error if the id is absent.
        view = Utils.findRequiredView(source, R.id.account, "field 'account' and method 'onAccountClicked'");
        target.account = Utils.castView(view, R.id.account, "field 'account'", LinearLayout.class);
        accountView = view;
        // A second click that arrives before the main thread has re-enabled clicks is dropped, so
        // a fast double tap starts the account screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAccountClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.wddd, "field 'wddd' and method 'onWdddClicked'");
        target.wddd = Utils.castView(view, R.id.wddd, "field 'wddd'", TextView.class);
        wdddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWdddClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.wdzj, "field 'wdzj' and method 'onWdzjClicked'");
        target.wdzj = Utils.castView(view, R.id.wdzj, "field 'wdzj'", TextView.class);
        wdzjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWdzjClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.wddp, "field 'wddp' and method 'onWddpClicked'");
        target.wddp = Utils.castView(view, R.id.wddp, "field 'wddp'", TextView.class);
        wddpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWddpClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.kcfb, "field 'kcfb' and method 'onKcfbClicked'");
        target.kcfb = Utils.castView(view, R.id.kcfb, "field 'kcfb'", TextView.class);
        kcfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKcfbClicked();
            }
        });

        // Bound for the field only; no handler is attached to it.
        target.linearlayoutHomePageBottom = Utils.findRequiredViewAsType(source, R.id.linearlayout_home_page_bottom, "field 'linearlayoutHomePageBottom'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.ll_wdyhq, "field 'llWdyhq' and method 'onLlWdyhqClicked'");
        target.llWdyhq = Utils.castView(view, R.id.ll_wdyhq, "field 'llWdyhq'", LinearLayout.class);
        llWdyhqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlWdyhqClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_gzh, "field 'llGzh' and method 'onLlGzhClicked'");
        target.llGzh = Utils.castView(view, R.id.ll_gzh, "field 'llGzh'", LinearLayout.class);
        llGzhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlGzhClicked();
            }
        });

        // Same pattern as the others; this handler opens the dialer rather than an activity of the
        // app.
        view = Utils.findRequiredView(source, R.id.ll_kfrx, "field 'llKfrx' and method 'onLlKfrxClicked'");
        target.llKfrx = Utils.castView(view, R.id.ll_kfrx, "field 'llKfrx'", LinearLayout.class);
        llKfrxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlKfrxClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_sz, "field 'llSz' and method 'onLlSzClicked'");
        target.llSz = Utils.castView(view, R.id.ll_sz, "field 'llSz'", LinearLayout.class);
        llSzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlSzClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as released from this point on.
        this.target = null;

        // Nulling the fragment's fields lets the old view tree be freed while the fragment lives
        // on; code that reads them after onDestroyView gets null.
        target.name = null;
        target.head = null;
        target.account = null;
        target.wddd = null;
        target.wdzj = null;
        target.wddp = null;
        target.kcfb = null;
        target.linearlayoutHomePageBottom = null;
        target.llWdyhq = null;
        target.llGzh = null;
        target.llKfrx = null;
        target.llSz = null;

        // Listeners are removed through the private references because the target fields are
        // already null; each listener holds the target, so leaving it attached would keep the
        // fragment reachable from the view.
        accountView.setOnClickListener(null);
        accountView = null;
        wdddView.setOnClickListener(null);
        wdddView = null;
        wdzjView.setOnClickListener(null);
        wdzjView = null;
        wddpView.setOnClickListener(null);
        wddpView = null;
        kcfbView.setOnClickListener(null);
        kcfbView = null;
        llWdyhqView.setOnClickListener(null);
        llWdyhqView = null;
        llGzhView.setOnClickListener(null);
        llGzhView = null;
        llKfrxView.setOnClickListener(null);
        llKfrxView = null;
        llSzView.setOnClickListener(null);
        llSzView = null;
    }
}
