/*
 * Connects a ClassCLessonFragment to its views: the constructor looks up the required tip and list
 * views by id in source and stores them in the fragment's fields, and unbind clears those fields
 * and drops the target.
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

public class ClassCLessonFragment_ViewBinding<T extends ClassCLessonFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClassCLessonFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tip = null;
    target.list = null;

    this.target = null;
  }
}
