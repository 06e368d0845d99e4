/*
 * Connects a GZHragment to its four bound views: the constructor looks each one up by id in
 * source, requires it to exist with the given type, and writes it into the fragment's field.
 * unbind sets all four fields back to null, which the fragment's null checks rely on, and forgets
 * the target.
 */
package learn.net.netlearn.activity.lesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import learn.net.netlearn.R;

public class GZHragment_ViewBinding<T extends GZHragment> implements Unbinder {
  protected T target;

  @UiThread
  public GZHragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.llPl = Utils.findRequiredViewAsType(source, R.id.ll_pl, "field 'llPl'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tip = null;
    target.list = null;
    target.num = null;
    target.llPl = null;

    this.target = null;
  }
}
