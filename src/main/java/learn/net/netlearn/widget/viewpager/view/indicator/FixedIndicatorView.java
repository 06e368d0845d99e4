/*
 * Lays out one tab per adapter position in a horizontal row and keeps one of them marked as
 * current. updateTabs rebuilds the children from the adapter, reusing the old child at each
 * position, then reapplies the stored position. setCurrentItem sets the selected state and
 * transition look on every tab and asks for a redraw, and dispatchDraw paints the bar under the
 * current tab. A tap only reports the tab's child index to the item-selected listener; the
 * selection itself changes when setCurrentItem is called.
 */
package learn.net.netlearn.widget.viewpager.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import learn.net.netlearn.widget.viewpager.view.indicator.slidebar.ColorBar;
import learn.net.netlearn.widget.viewpager.view.indicator.transition.OnTransitionTextListener;

/**
 * A row of tabs that share the width evenly. The selected tab is marked selected, styled by the
 * transition listener and underlined by the scroll bar.
 */
public class FixedIndicatorView extends LinearLayout implements Indicator {
    /**
     * Width and weight given to each tab. ScrollIndicatorView changes them for its inner row.
     */
    int tabWidth = 0;
    float tabWeight = 1;
    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;
    private OnTransitionTextListener onTransitionListener;
    private ColorBar scrollBar;

    /**
     * Reports the tapped child's index, so positions follow child order: tapping the third tab
     * sends 2.
     */
    private final OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(indexOfChild(v));
            }
        }
    };

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void updateTabs(IndicatorViewPager.IndicatorPagerAdapter adapter) {
        // The old tab at a position is handed back as convertView for that position.
        List<View> oldTabs = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            oldTabs.add(getChildAt(i));
        }
        // Old tabs are detached before they are offered back, since a view that still has a parent
        // cannot be added to another one.
        removeAllViews();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View tab = adapter.getViewForTab(i, i < oldTabs.size() ? oldTabs.get(i) : null, this);
            LayoutParams lp = tab.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) tab.getLayoutParams() : generateDefaultLayoutParams();
            // Width 0 with weight 1 splits the row evenly, so three tabs in 300 px get 100 px
            // each; ScrollIndicatorView's WRAP_CONTENT with weight 0 leaves each tab at its own
            // width.
            lp.width = tabWidth;
            lp.weight = tabWeight;
            // A tab that handles its own taps keeps its listener.
            if (!tab.hasOnClickListeners()) {
                tab.setOnClickListener(tabClickListener);
            }
            addView(tab, lp);
        }
        // Reapplies the stored position to the new tabs; if it is past the new count, no tab is
        // selected.
        setCurrentItem(currentItem);
    }

    @Override
    public void setCurrentItem(int position) {
        currentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == position);
            if (onTransitionListener != null) {
                onTransitionListener.onTransition(tab, i == position);
            }
        }
        invalidate();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        onTransitionListener = listener;
        // Styles the existing tabs at once rather than waiting for the next selection.
        setCurrentItem(currentItem);
    }

    public void setScrollBar(ColorBar bar) {
        scrollBar = bar;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Children draw first, so the bar lies over them; the count check covers a stored position
        // left beyond a shorter tab list.
        if (scrollBar != null && currentItem < getChildCount()) {
            View tab = getChildAt(currentItem);
            scrollBar.draw(canvas, tab.getLeft(), tab.getRight(), getHeight());
        }
    }
}
