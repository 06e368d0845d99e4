/*
 * Binds SettingsOtherActivity's layout. Each clickable row is looked up by id, stored in its
 * field, and given a debouncing listener that calls that row's own no-argument handler, so no view
 * id is passed along. unbind() clears the seven view fields, detaches all six listeners and drops
 * the target, after which a second call throws.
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

public class SettingsOtherActivity_ViewBinding<T extends SettingsOtherActivity> implements Unbinder {

    protected T target;
    /**
     * One reference per clickable view, held so unbind() can detach each listener after the target
     * fields are cleared; banbenView has no matching target field.
     */
    private View imageBackView;
    private View accountView;
    private View yijianView;
    private View clearView;
    private View banbenView;
    private View meSafeView;

    @UiThread
    public SettingsOtherActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // Each required lookup throws when the id is missing from the inflated layout, and the
        // message names the field and handler that needed it.
        view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onImageBackClicked'");
        target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
        imageBackView = view;
        // The debouncing listener ignores repeat taps that arrive before the previous one has been
        // handled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageBackClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // line is declared as a plain View, so it needs no typed cast.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        view = Utils.findRequiredView(source, R.id.account, "field 'account' and method 'onAccountClicked'");
        target.account = Utils.castView(view, R.id.account, "field 'account'", LinearLayout.class);
        accountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAccountClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.yijian, "field 'yijian' and method 'onYijianClicked'");
        target.yijian = Utils.castView(view, R.id.yijian, "field 'yijian'", LinearLayout.class);
        yijianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYijianClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClearClicked'");
        target.clear = Utils.castView(view, R.id.clear, "field 'clear'", LinearLayout.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearClicked();
            }
        });
        // The banben row is found only to attach onBanbenClicked; the activity keeps no field for
        // it, so unbind() clears only its listener.
        view = Utils.findRequiredView(source, R.id.banben, "method 'onBanbenClicked'");
        banbenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBanbenClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.me_safe, "field 'meSafe' and method 'onMeSafeClicked'");
        target.meSafe = Utils.castView(view, R.id.me_safe, "field 'meSafe'", TextView.class);
        meSafeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMeSafeClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: it is null only after a completed unbind().
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.imageBack = null;
        target.title = null;
        target.line = null;
        target.account = null;
        target.yijian = null;
        target.clear = null;
        target.meSafe = null;

        // Listener removal uses the saved views because the matching target fields, where they
        // exist, were nulled just above.
        imageBackView.setOnClickListener(null);
        imageBackView = null;
        accountView.setOnClickListener(null);
        accountView = null;
        yijianView.setOnClickListener(null);
        yijianView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        banbenView.setOnClickListener(null);
        banbenView = null;
        meSafeView.setOnClickListener(null);
        meSafeView = null;

        this.target = null;
    }
}
