/*
 * Connects a FeedbackActivity to its layout: the constructor finds the note editor and the button
 * under source, stores them in the activity's fields and sends the button's taps to onViewClicked,
 * and unbind undoes all of it. unbind must come after the constructor, and only once.
 */
package learn.net.netlearn.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import learn.net.netlearn.R;
import learn.net.netlearn.widget.CountableEditNoteView;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
    protected T target;

    private View view2131296300;

    @UiThread
    public FeedbackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.countableEditNoteView = Utils.findRequiredViewAsType(source, R.id.countableEditNoteView, "field 'countableEditNoteView'", CountableEditNoteView.class);
        // The button is also kept in view2131296300 as a plain View, so unbind can detach its
        // listener after the activity's field has been cleared.
        View view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
        view2131296300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.countableEditNoteView = null;
        target.btnLogin = null;

        view2131296300.setOnClickListener(null);
        view2131296300 = null;

        this.target = null;
    }
}
