/*
 * Connects ClassBActivity's annotated fields to views found under the given source view and sends
 * taps on the back image to onViewClicked. unbind reverses this by clearing the fields and
 * removing the tap listener. It can run once only, because a second call finds target null and
 * throws.
 */
package learn.net.netlearn.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import learn.net.netlearn.R;
import learn.net.netlearn.widget.viewpager.view.indicator.ScrollIndicatorView;

public class ClassBActivity_ViewBinding<T extends ClassBActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view2131296470;

  @UiThread
  public ClassBActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    view2131296470 = view;
    // The debouncing listener ignores a tap that follows another too quickly, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etSs = Utils.findRequiredViewAsType(source, R.id.et_ss, "field 'etSs'", LinearLayout.class);
    target.tabmainIndicator = Utils.findRequiredViewAsType(source, R.id.tabmain_indicator, "field 'tabmainIndicator'", ScrollIndicatorView.class);
    target.tabmainViewPager = Utils.findRequiredViewAsType(source, R.id.tabmain_viewPager, "field 'tabmainViewPager'", ViewPager.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageBack = null;
    target.etSs = null;
    target.tabmainIndicator = null;
    target.tabmainViewPager = null;
    target.list = null;

    view2131296470.setOnClickListener(null);
    view2131296470 = null;

    this.target = null;
  }
}
