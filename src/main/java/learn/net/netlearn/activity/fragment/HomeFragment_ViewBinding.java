/*
 * Butter Knife binder for HomeFragment. The constructor finds the list view in the given root view
 * and stores it in the fragment's field. unbind clears that field and drops the target, so unbind
 * works once.
 */
package learn.net.netlearn.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import learn.net.netlearn.R;
import learn.net.netlearn.widget.loadmoreview.ListView;

/**
 * Binds HomeFragment's lesson list. The header views are looked up by hand in initHeadView.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    protected T target;

    @UiThread
    public HomeFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is absent or is not a ListView; the quoted field name appears in that
        // error.
        target.airportRmspListview = Utils.findRequiredViewAsType(source, R.id.airport_rmsp_listview, "field 'airportRmspListview'", ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.airportRmspListview = null;

        this.target = null;
    }
}
