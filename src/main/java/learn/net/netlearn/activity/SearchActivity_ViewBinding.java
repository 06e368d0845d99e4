/*
 * Connects SearchActivity's annotated fields and click methods to the views of its layout. The
 * constructor finds each view by id in source, casts it to the field's type and stores it in the
 * target; the cancel view and the eight hot-word views also get click listeners that call the
 * target's methods. Each view given a listener is also kept in a field of its own, so that unbind
 * can detach the listener later. unbind nulls every target field, removes the listeners and
 * releases the target; it may run only once per binding.
 */
package learn.net.netlearn.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import learn.net.netlearn.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind can remove that
   * listener.
   */
  private View view2131296620;

  private View view2131296628;

  private View view2131296629;

  private View view2131296630;

  private View view2131296631;

  private View view2131296632;

  private View view2131296633;

  private View view2131296634;

  private View view2131296635;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for every clickable view: found, cast into the target's field, stored in its
    // own field, then given a listener.
    View view;
    // The description string names the field, and the method if any, that the required view
    // serves, for the error reported when the id is absent from source.
    target.etSs = Utils.findRequiredViewAsType(source, R.id.et_ss, "field 'etSs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.quxiao, "field 'quxiao' and method 'onQuxiaoClicked'");
    target.quxiao = Utils.castView(view, R.id.quxiao, "field 'quxiao'", TextView.class);
    view2131296620 = view;
    // The debouncing listener ignores a further click that comes before the one it is handling has
    // finished, then calls doClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuxiaoClicked();
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.hasinput = Utils.findRequiredViewAsType(source, R.id.hasinput, "field 'hasinput'", LinearLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    // All eight hot-word views go to the same onViewClicked, which tells them apart by the id of
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.remen1, "field 'remen1' and method 'onViewClicked'");
    target.remen1 = Utils.castView(view, R.id.remen1, "field 'remen1'", TextView.class);
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remen2, "field 'remen2' and method 'onViewClicked'");
    target.remen2 = Utils.castView(view, R.id.remen2, "field 'remen2'", TextView.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remen3, "field 'remen3' and method 'onViewClicked'");
    target.remen3 = Utils.castView(view, R.id.remen3, "field 'remen3'", TextView.class);
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remen4, "field 'remen4' and method 'onViewClicked'");
    target.remen4 = Utils.castView(view, R.id.remen4, "field 'remen4'", TextView.class);
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remen5, "field 'remen5' and method 'onViewClicked'");
    target.remen5 = Utils.castView(view, R.id.remen5, "field 'remen5'", TextView.class);
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remen6, "field 'remen6' and method 'onViewClicked'");
    target.remen6 = Utils.castView(view, R.id.remen6, "field 'remen6'", TextView.class);
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remen7, "field 'remen7' and method 'onViewClicked'");
    target.remen7 = Utils.castView(view, R.id.remen7, "field 'remen7'", TextView.class);
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remen8, "field 'remen8' and method 'onViewClicked'");
    target.remen8 = Utils.castView(view, R.id.remen8, "field 'remen8'", TextView.class);
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.etSs = null;
    target.quxiao = null;
    target.list = null;
    target.hasinput = null;
    target.tip = null;
    target.remen1 = null;
    target.remen2 = null;
    target.remen3 = null;
    target.remen4 = null;
    target.remen5 = null;
    target.remen6 = null;
    target.remen7 = null;
    target.remen8 = null;

    // Removing each listener also drops the listener's reference to the target, so the views no
    // longer reach the activity.
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;

    // Clearing the target is what the null check at the top of unbind relies on.
    this.target = null;
  }
}
