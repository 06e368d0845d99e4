/*
 * Binds a LessonDDDetailActivity to its layout. The constructor finds each required view under
 * source and assigns it to the matching activity field. It also attaches debounced click listeners
 * to the back image and the buy button. unbind clears those fields and listeners. The two
 * clickable views are also held here, so their listeners can still be removed after the activity's
 * fields are nulled.
 */
package learn.net.netlearn.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import learn.net.netlearn.R;

public class LessonDDDetailActivity_ViewBinding<T extends LessonDDDetailActivity> implements Unbinder {
    protected T target;

    private View view2131296470;
    private View view2131296515;

    @UiThread
    public LessonDDDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack', method 'onViewClicked', " +
                "and method 'onImageBackClicked'");
        target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
        view2131296470 = view;
        // A single tap on the back image runs onViewClicked and then onImageBackClicked; each of
        // them calls finish on the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
                target.onImageBackClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.lessonName = Utils.findRequiredViewAsType(source, R.id.lesson_name, "field 'lessonName'", TextView
                .class);
        target.lessonTime = Utils.findRequiredViewAsType(source, R.id.lesson_time, "field 'lessonTime'", TextView
                .class);
        target.lessonOwner = Utils.findRequiredViewAsType(source, R.id.lesson_owner, "field 'lessonOwner'", TextView
                .class);
        target.lessonAcname = Utils.findRequiredViewAsType(source, R.id.lesson_acname, "field 'lessonAcname'",
                TextView.class);
        target.lessonAcphone = Utils.findRequiredViewAsType(source, R.id.lesson_acphone, "field 'lessonAcphone'",
                TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.xzfprice = Utils.findRequiredViewAsType(source, R.id.xzfprice, "field 'xzfprice'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.lesson_buy, "field 'lessonBuy' and method 'onLessonBuyClicked'");
        target.lessonBuy = Utils.castView(view2, R.id.lesson_buy, "field 'lessonBuy'", TextView.class);
        view2131296515 = view2;
        // Buy taps go to onLessonBuyClicked, which either requests the phone-state permission or
        // starts the payment.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLessonBuyClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Once unbind has run, target is null, so a second call throws; each binding must be
        // unbound once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageBack = null;
        target.title = null;
        target.lessonName = null;
        target.lessonTime = null;
        target.lessonOwner = null;
        target.lessonAcname = null;
        target.lessonAcphone = null;
        target.price = null;
        target.xzfprice = null;
        target.lessonBuy = null;

        // Removing the listeners drops the anonymous listeners' hold on target, so the views no
        // longer keep the activity reachable.
        view2131296470.setOnClickListener(null);
        view2131296470 = null;
        view2131296515.setOnClickListener(null);
        view2131296515 = null;

        this.target = null;
    }
}
