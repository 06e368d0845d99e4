/*
 * Connects a MyYHQActivity to its layout. The constructor fills imageBack and title by id and
 * sends back-button clicks to onImageBackClicked. unbind clears both fields, removes the listener
 * and nulls target.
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

public class MyYHQActivity_ViewBinding<T extends MyYHQActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the click listener set on the back button.
   */
  private View view2131296470;

  @UiThread
  public MyYHQActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted message if the layout lacks image_back, and castView fails if the view
    // is not an ImageView.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageBack = null;
    target.title = null;

    view2131296470.setOnClickListener(null);
    view2131296470 = null;

    this.target = null;
  }
}
