/*
 * Connects a MyGZHActivity to its layout. The constructor looks up four views by id into the
 * activity's fields and wires two click listeners: the back button to onImageBackClicked and
 * btn_login to onbtnloginClicked. unbind clears the fields, detaches both listeners and nulls
 * target, so it may run only once.
 */
package learn.net.netlearn.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import learn.net.netlearn.R;

public class MyGZHActivity_ViewBinding<T extends MyGZHActivity> implements Unbinder {
  protected T target;

  private View view2131296470;

  /**
   * Holds the btn_login view so that unbind can detach its listener; view2131296470 does the same
   * for the back button.
   */
  private View view2131296300;

  @UiThread
  public MyGZHActivity_ViewBinding(final T target, View source) {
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
    // A single lookup both sets loginBtn, after a Button type check, and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'loginBtn' and method 'onbtnloginClicked'");
    target.loginBtn = Utils.castView(view, R.id.btn_login, "field 'loginBtn'", Button.class);
    view2131296300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onbtnloginClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ewm = Utils.findRequiredViewAsType(source, R.id.ewm, "field 'ewm'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind after the bindings were cleared throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageBack = null;
    target.loginBtn = null;
    target.title = null;
    target.ewm = null;

    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296300.setOnClickListener(null);
    view2131296300 = null;

    this.target = null;
  }
}
