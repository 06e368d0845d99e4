/*
 * Connects a MyZJActivity to its layout. The constructor fills five view fields by id and wires
 * three click listeners: back to onImageBackClicked, yfc to onYfcClicked and wfc to onWfcClicked.
 * unbind clears each field, detaches each listener and nulls target, so it works only once.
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

public class MyZJActivity_ViewBinding<T extends MyZJActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields each hold a clickable view so that unbind can remove its listener:
   * view2131296470 holds the back button, view2131296761 holds yfc and view2131296754 holds wfc.
   */
  private View view2131296470;

  private View view2131296761;

  private View view2131296754;

  @UiThread
  public MyZJActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onImageBackClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageBackClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // yfc is looked up once and used both as the typed field, after a TextView check, and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.yfc, "field 'yfc' and method 'onYfcClicked'");
    target.yfc = Utils.castView(view, R.id.yfc, "field 'yfc'", TextView.class);
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYfcClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wfc, "field 'wfc' and method 'onWfcClicked'");
    target.wfc = Utils.castView(view, R.id.wfc, "field 'wfc'", TextView.class);
    view2131296754 = view;
    // Clicks pass through the debouncing listener before they reach the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWfcClicked();
      }
    });
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind has already run, since target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageBack = null;
    target.title = null;
    target.yfc = null;
    target.wfc = null;
    target.tip = null;

    // The listeners are removed after the fields are cleared; each view stays reachable through
    // its holder field until that field is nulled.
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;

    this.target = null;
  }
}
