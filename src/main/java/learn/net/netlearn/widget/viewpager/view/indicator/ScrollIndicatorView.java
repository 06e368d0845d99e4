package learn.net.netlearn.widget.viewpager.view.indicator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import learn.net.netlearn.widget.viewpager.view.indicator.slidebar.ColorBar;
import learn.net.netlearn.widget.viewpager.view.indicator.transition.OnTransitionTextListener;

/**
 * Tabs at their own width in a horizontal scroll that keeps the selected tab in view.
 */
public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final FixedIndicatorView tabs;
    /**
     * The right drawable each tab view was built with, by position.
     */
    private final List<Drawable> tabDrawables = new ArrayList<>();

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new FixedIndicatorView(context);
        tabs.tabWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        tabs.tabWeight = 0;
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * true: when the tabs fit, the row fills the width and the spare space is shared evenly.
     */
    public void setSplitAuto(boolean splitAuto) {
        tabs.tabWeight = splitAuto ? 1 : 0;
        setFillViewport(splitAuto);
    }

    @Override
    public void updateTabs(IndicatorViewPager.IndicatorPagerAdapter adapter) {
        tabs.updateTabs(adapter);
        tabDrawables.clear();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            tabDrawables.add(tab instanceof TextView ? ((TextView) tab).getCompoundDrawables()[2] : null);
        }
    }

    @Override
    public void setCurrentItem(int position) {
        tabs.setCurrentItem(position);
        final View tab = tabs.getChildAt(position);
        if (tab != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        tabs.setOnItemSelectListener(listener);
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        tabs.setOnTransitionListener(listener);
    }

    public void setScrollBar(ColorBar bar) {
        tabs.setScrollBar(bar);
    }

    /**
     * Puts the drawable at the right of that tab's text.
     */
    public void setCurrentItemDrawable(int position, Drawable drawable) {
        ((TextView) tabs.getChildAt(position)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * Puts every tab but position back to the right drawable it was built with.
     */
    public void setOtherItemDrawable(int position) {
        for (int i = 0; i < tabs.getChildCount() && i < tabDrawables.size(); i++) {
            if (i != position) {
                ((TextView) tabs.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null, tabDrawables.get(i), null);
            }
        }
    }
}
