package learn.net.netlearn.widget.viewpager.view.indicator;

/**
 * The tab row that IndicatorViewPager drives. FixedIndicatorView and ScrollIndicatorView both
 * implement it.
 */
public interface Indicator {

    /**
     * Rebuilds the tab views from the adapter's getCount and getViewForTab.
     */
    void updateTabs(IndicatorViewPager.IndicatorPagerAdapter adapter);

    /**
     * Marks the tab at position as selected.
     */
    void setCurrentItem(int position);

    /**
     * Called when the user taps a tab.
     */
    void setOnItemSelectListener(OnItemSelectedListener listener);

    interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
