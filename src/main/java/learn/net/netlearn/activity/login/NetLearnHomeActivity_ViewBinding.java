/*
 * Connects NetLearnHomeActivity's annotated fields and click methods to its layout. The
 * constructor looks up each view by id in the source view, stores it in the target's fields, and
 * gives the four tab views listeners that call the matching handler. It also keeps its own
 * references to those four views. That lets unbind detach their listeners and clear every field it
 * set, after which the binding is spent.
 */
package learn.net.netlearn.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import learn.net.netlearn.R;

public class NetLearnHomeActivity_ViewBinding<T extends NetLearnHomeActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks a binding that has already
     * been cleared.
     */
    protected T target;

    /**
     * Held only so unbind can remove the click listeners; the container and the bottom bar get no
     * listener and so are not kept here.
     */
    private View homeClickView;
    private View communityClickView;
    private View meClickView;
    private View lessonClickView;

    @UiThread
    public NetLearnHomeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The required-view lookups throw, with the given description, when an id is absent from
        // source. A layout missing any of these views therefore fails at bind time rather than
        // later through a null field.
        target.mFramelayoutHomeContainer = Utils.findRequiredViewAsType(source, R.id.framelayout_home_container, "field 'mFramelayoutHomeContainer'", FrameLayout.class);
        View view = Utils.findRequiredView(source, R.id.linearlayout_home_page_home, "field 'mLinearlayoutHome' and method 'onMLinearlayoutHomeClicked'");
        target.mLinearlayoutHome = Utils.castView(view, R.id.linearlayout_home_page_home, "field 'mLinearlayoutHome'", LinearLayout.class);
        homeClickView = view;
        // The debouncing listener suppresses clicks that follow in quick succession, so a burst of
        // taps runs the tab handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMLinearlayoutHomeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearlayout_home_page_community, "field 'mLinearlayoutCommunity' and method 'onMLinearlayoutCommunityClicked'");
        target.mLinearlayoutCommunity = Utils.castView(view, R.id.linearlayout_home_page_community, "field 'mLinearlayoutCommunity'", LinearLayout.class);
        communityClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMLinearlayoutCommunityClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearlayout_home_page_me, "field 'mLinearlayoutMe' and method 'onMLinearlayoutMeClicked'");
        target.mLinearlayoutMe = Utils.castView(view, R.id.linearlayout_home_page_me, "field 'mLinearlayoutMe'", LinearLayout.class);
        meClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMLinearlayoutMeClicked();
            }
        });
        target.mLinearlayoutBottom = Utils.findRequiredViewAsType(source, R.id.linearlayout_home_page_bottom, "field 'mLinearlayoutBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.linearlayout_lesson_page_home, "field 'linearlayoutLessonPageHome' and method 'onViewClicked'");
        target.linearlayoutLessonPageHome = Utils.castView(view, R.id.linearlayout_lesson_page_home, "field 'linearlayoutLessonPageHome'", LinearLayout.class);
        lessonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");


        target.mFramelayoutHomeContainer = null;
        target.mLinearlayoutHome = null;
        target.mLinearlayoutCommunity = null;
        target.mLinearlayoutMe = null;
        target.mLinearlayoutBottom = null;
        target.linearlayoutLessonPageHome = null;

        // Removing the listeners drops the anonymous classes that reference target, so these views
        // no longer keep the activity reachable.
        homeClickView.setOnClickListener(null);
        homeClickView = null;
        communityClickView.setOnClickListener(null);
        communityClickView = null;
        meClickView.setOnClickListener(null);
        meClickView = null;
        lessonClickView.setOnClickListener(null);
        lessonClickView = null;

        this.target = null;
    }
}
