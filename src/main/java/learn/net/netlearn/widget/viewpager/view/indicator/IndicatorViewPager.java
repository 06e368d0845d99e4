/*
 * Links a tab row and a ViewPager in both directions and feeds both from one adapter. A tab tap
 * scrolls the pager smoothly; the pager's page-selected event then marks the tab and reports the
 * previous and new positions to the optional listener. setAdapter gives the adapter's PagerAdapter
 * to the pager and builds the tabs. The adapter keeps a back reference, so its
 * notifyDataSetChanged refreshes the pages and then rebuilds the tabs. Two adapter bases supply
 * the pages either as fragments or as reused views.
 */
package learn.net.netlearn.widget.viewpager.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Ties a tab indicator to a ViewPager: tapping a tab moves the pager, moving the pager selects
 * the tab. The adapter gives both the tab views and the pages.
 */
public class IndicatorViewPager {
    protected final Indicator indicatorView;
    protected final ViewPager viewPager;
    private IndicatorPagerAdapter adapter;
    private OnIndicatorPageChangeListener onIndicatorPageChangeListener;
    /**
     * Last position seen by onPageSelected, starting at 0; it supplies the first argument of the
     * change listener.
     */
    private int preItem;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicatorView = indicator;
        this.viewPager = viewPager;
        indicator.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // The tab is not marked here; it is marked when the pager's onPageSelected runs.
                IndicatorViewPager.this.viewPager.setCurrentItem(position, true);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorView.setCurrentItem(position);
                // The old value is read before it is overwritten: moving from page 0 to page 2
                // reports (0, 2) and leaves preItem at 2.
                int pre = preItem;
                preItem = position;
                if (onIndicatorPageChangeListener != null) {
                    onIndicatorPageChangeListener.onIndicatorPageChange(pre, position);
                }
            }
        });
    }

    public void setAdapter(IndicatorPagerAdapter adapter) {
        this.adapter = adapter;
        // Back reference for notifyDataSetChanged; the pager gets its adapter before the tabs are
        // built, so updateTabs reads a current item that belongs to the new adapter.
        adapter.indicatorViewPager = this;
        viewPager.setAdapter(adapter.getPagerAdapter());
        updateTabs();
    }

    void updateTabs() {
        indicatorView.updateTabs(adapter);
        // The indicator's own stored position may be stale after a rebuild, so the pager's item
        // decides.
        indicatorView.setCurrentItem(viewPager.getCurrentItem());
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item, boolean smooth) {
        viewPager.setCurrentItem(item, smooth);
    }

    public void setOnIndicatorPageChangeListener(OnIndicatorPageChangeListener listener) {
        onIndicatorPageChangeListener = listener;
    }

    public interface OnIndicatorPageChangeListener {
        void onIndicatorPageChange(int preItem, int currentItem);
    }

    /**
     * Common part of the two adapters: the tabs, and notifyDataSetChanged that rebuilds the tabs
     * and the pages from getCount.
     */
    public static abstract class IndicatorPagerAdapter {
        /**
         * Null until setAdapter; until then notifyDataSetChanged refreshes only the pages.
         */
        private IndicatorViewPager indicatorViewPager;

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        abstract PagerAdapter getPagerAdapter();

        public void notifyDataSetChanged() {
            getPagerAdapter().notifyDataSetChanged();
            if (indicatorViewPager != null) {
                indicatorViewPager.updateTabs();
            }
        }
    }

    /**
     * Pages are the fragments from getFragmentForPage.
     */
    public static abstract class IndicatorFragmentPagerAdapter extends IndicatorPagerAdapter {
        private final FragmentPagerAdapter pagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            // Built once per adapter; getCount delegates to the outer getCount, so a changed count
            // shows after notifyDataSetChanged.
            pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }
            };
        }

        public abstract Fragment getFragmentForPage(int position);

        @Override
        PagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }
    }

    /**
     * Pages are the views from getViewForPage. A removed page's view is handed back as
     * convertView.
     */
    public static abstract class IndicatorViewPagerAdapter extends IndicatorPagerAdapter {
        /**
         * Page views removed by destroyItem, reused last in, first out as convertView for whatever
         * position is built next.
         */
        private final List<View> recycledViews = new ArrayList<>();
        private final PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return IndicatorViewPagerAdapter.this.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View convertView = recycledViews.isEmpty() ? null : recycledViews.remove(recycledViews.size() - 1);
                View view = getViewForPage(position, convertView, container);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                // The removed view is kept so a later page can receive it as convertView.
                recycledViews.add((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // Every page is rebuilt on notifyDataSetChanged.
                return POSITION_NONE;
            }
        };

        public abstract View getViewForPage(int position, View convertView, ViewGroup container);

        @Override
        PagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }
    }
}
