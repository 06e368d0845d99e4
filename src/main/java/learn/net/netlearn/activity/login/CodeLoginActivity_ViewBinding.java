/*
 * Connects CodeLoginActivity's fields to their views by id and sends clicks on four views to its
 * @OnClick methods. The constructor looks up each view, and for the clickable ones it keeps the
 * view and sets a debouncing listener. unbind nulls every field, removes those listeners and drops
 * the target. After that, a second unbind throws IllegalStateException.
 */
package learn.net.netlearn.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import learn.net.netlearn.R;

public class CodeLoginActivity_ViewBinding<T extends CodeLoginActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View obtainSmsClickView;

  private View btnLoginClickView;

  private View xieyiCheckClickView;

  private View yinsClickView;

  @UiThread
  public CodeLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has the
    // wrong type, so a layout change shows up when the activity is created.
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.lineAccount = Utils.findRequiredView(source, R.id.line_account, "field 'lineAccount'");
    View view;
    // The view is looked up once and used for both the field and the click binding. The
    // description string names both, so an error message says which one needs it.
    view = Utils.findRequiredView(source, R.id.obtain_sms, "field 'obtainSms' and method 'onObtainSmsClicked'");
    target.obtainSms = Utils.castView(view, R.id.obtain_sms, "field 'obtainSms'", TextView.class);
    obtainSmsClickView = view;
    // DebouncingOnClickListener drops a click that follows another click too quickly, so one quick
    // double tap starts obtainCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onObtainSmsClicked();
      }
    });
    target.identifyCode = Utils.findRequiredViewAsType(source, R.id.identify_code, "field 'identifyCode'", EditText.class);
    target.llIdentifyCode = Utils.findRequiredViewAsType(source, R.id.ll_identify_code, "field 'llIdentifyCode'", RelativeLayout.class);
    target.lineIdentify = Utils.findRequiredView(source, R.id.line_identify, "field 'lineIdentify'");
    // The same lookup is used for the login button. Its click goes to onBtnLoginClicked, not to
    // the activity's own onClick.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onBtnLoginClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi_check, "field 'xieyiCheck' and method 'onXieyiCheckClicked'");
    target.xieyiCheck = Utils.castView(view, R.id.xieyi_check, "field 'xieyiCheck'", TextView.class);
    xieyiCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onXieyiCheckClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.yins, "field 'yins' and method 'onYinsClicked'");
    target.yins = Utils.castView(view, R.id.yins, "field 'yins'", TextView.class);
    yinsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYinsClicked();
      }
    });
  }

  /**
   * Fields are nulled first, then listeners are removed, then the target is cleared. Without the
   * last step the check above could not catch a second call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imageLogo = null;
    target.etAccount = null;
    target.lineAccount = null;
    target.obtainSms = null;
    target.identifyCode = null;
    target.llIdentifyCode = null;
    target.lineIdentify = null;
    target.btnLogin = null;
    target.xieyiCheck = null;
    target.yins = null;

    // Removing the listeners means the views stop holding anonymous classes that refer to the
    // activity.
    obtainSmsClickView.setOnClickListener(null);
    obtainSmsClickView = null;
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    xieyiCheckClickView.setOnClickListener(null);
    xieyiCheckClickView = null;
    yinsClickView.setOnClickListener(null);
    yinsClickView = null;

    this.target = null;
  }
}
