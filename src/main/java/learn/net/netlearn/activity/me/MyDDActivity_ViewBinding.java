/*
 * Connects a MyDDActivity to its layout. The constructor looks up four views by id, stores them in
 * the activity's fields and routes back-button clicks to onImageBackClicked. unbind reverses each
 * of these steps and may run only once.
 */
package learn.net.netlearn.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import learn.net.netlearn.R;

public class MyDDActivity_ViewBinding<T extends MyDDActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back-button view so that unbind can detach its click listener.
   */
  private View view2131296470;

  @UiThread
  public MyDDActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks this id, and castView fails if the
    // view is not an ImageView.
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
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, after target was nulled, throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageBack = null;
    target.title = null;
    target.list = null;
    target.tip = null;

    view2131296470.setOnClickListener(null);
    view2131296470 = null;

    this.target = null;
  }
}
