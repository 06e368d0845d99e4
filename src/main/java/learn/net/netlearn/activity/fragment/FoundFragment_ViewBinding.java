/*
 * Connects FoundFragment's fields to its layout and forwards list item clicks. The constructor
 * finds the required list and refresh views in source, assigns them to the target, and routes item
 * clicks to onBusinessBshItemClick. unbind reverses all of this.
 */
package learn.net.netlearn.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import learn.net.netlearn.R;
import learn.net.netlearn.widget.loadmoreview.ListView;

public class FoundFragment_ViewBinding<T extends FoundFragment> implements Unbinder {
  protected T target;

  private View view2131296287;

  @UiThread
  public FoundFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.airport_rmsp_listview, "field 'airportRmspListview' and method 'onBusinessBshItemClick'");
    target.airportRmspListview = Utils.castView(view, R.id.airport_rmsp_listview, "field 'airportRmspListview'", ListView.class);
    // The list is kept here so unbind can remove its listener after the target's field has been
    // cleared.
    view2131296287 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onBusinessBshItemClick(p0, p1, p2, p3);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.airportRmspListview = null;
    target.refreshLayout = null;

    ((AdapterView<?>) view2131296287).setOnItemClickListener(null);
    view2131296287 = null;

    this.target = null;
  }
}
