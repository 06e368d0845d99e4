/*
 * Binds the tip and list views of LessonListFragment by id, and clears them again in unbind. A
 * second unbind call throws IllegalStateException, because the target reference is nulled at the
 * end of the first call.
 */
package learn.net.netlearn.activity.lesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import learn.net.netlearn.R;

public class LessonListFragment_ViewBinding<T extends LessonListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LessonListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tip = null;
    target.list = null;

    this.target = null;
  }
}
