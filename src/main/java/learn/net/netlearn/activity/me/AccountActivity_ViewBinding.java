/*
 * Connects AccountActivity's view fields and click method to a view hierarchy. The constructor
 * looks up each required view by id in source, casts it to the field's type and stores it on
 * target. The image_back and account views get listeners that forward to onViewClicked, and both
 * views are kept in fields so unbind can detach them. unbind nulls every field, removes both
 * listeners and clears target, so a second call throws IllegalStateException.
 */
package learn.net.netlearn.activity.me;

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

public class AccountActivity_ViewBinding<T extends AccountActivity> implements Unbinder {
  protected T target;

  private View view2131296470;

  private View view2131296262;

  @UiThread
  public AccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and it is used in the error raised when
    // the id is absent from source.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    // Keeping this view lets unbind remove its listener later.
    view2131296470 = view;
    // The debouncing listener ignores a click that arrives while another one is still being
    // handled, so quick repeated taps do not call onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click method are looked up and cast in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.account, "field 'account' and method 'onViewClicked'");
    target.account = Utils.castView(view, R.id.account, "field 'account'", LinearLayout.class);
    view2131296262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.llWdyhq = Utils.findRequiredViewAsType(source, R.id.ll_wdyhq, "field 'llWdyhq'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.llGzh = Utils.findRequiredViewAsType(source, R.id.ll_gzh, "field 'llGzh'", LinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.llKfrx = Utils.findRequiredViewAsType(source, R.id.ll_kfrx, "field 'llKfrx'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this guard rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imageBack = null;
    target.title = null;
    target.line = null;
    target.head = null;
    target.account = null;
    target.nickname = null;
    target.llWdyhq = null;
    target.name = null;
    target.llGzh = null;
    target.phone = null;
    target.llKfrx = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through the views.
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296262.setOnClickListener(null);
    view2131296262 = null;

    // target is cleared last, after the fields and listeners have been released.
    this.target = null;
  }
}
