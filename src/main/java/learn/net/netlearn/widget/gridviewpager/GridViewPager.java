/*
 * A ViewPager that turns a list of categories into pages of a four-column grid. init cuts the list
 * into runs of pageSize, builds every page up front as nested LinearLayouts, and installs a
 * PagerAdapter that only adds and removes those ready-made views. Each cell keeps its page index,
 * its index on that page and its name, and passes taps and long presses to whichever listener is
 * set when the tap happens. setPageSize takes effect only at the next init, and onMeasure makes
 * the pager as tall as its tallest page when its height is not fixed.
 */
package learn.net.netlearn.widget.gridviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import learn.net.netlearn.netBean.homebean.ClassABean;
import learn.net.netlearn.system.ServerIPConfig;
import learn.net.netlearn.utils.GlideUtil;

/**
 * Pages of a four-column grid of categories, pageSize cells to a page. Each cell shows the
 * category's icon with its classnamech under it.
 */
public class GridViewPager extends ViewPager {
    private static final int COLUMNS = 4;
    /**
     * Cells per page, which must be positive; with four columns the default 8 gives two rows, and
     * at 0 the loop in init never advances.
     */
    private int pageSize = 8;
    private GridItemClickListener gridItemClickListener;
    private GridItemLongClickListener gridItemLongClickListener;

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only init reads pageSize; returning this lets the setters be chained.
     */
    public GridViewPager setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * The field is read when a cell is tapped, so a listener set after init still receives taps.
     */
    public GridViewPager setGridItemClickListener(GridItemClickListener listener) {
        gridItemClickListener = listener;
        return this;
    }

    public GridViewPager setGridItemLongClickListener(GridItemLongClickListener listener) {
        gridItemLongClickListener = listener;
        return this;
    }

    /**
     * Lays the categories out, pageSize to a page.
     */
    public void init(List<ClassABean> beans) {
        // With 10 beans and pageSize 8 the loop takes 0..8 and 8..10, giving pages 0 and 1; an
        // empty list gives no pages.
        final List<View> pages = new ArrayList<>();
        for (int start = 0; start < beans.size(); start += pageSize) {
            // pages.size() before the add is the index of the page being built.
            pages.add(buildPage(pages.size(), beans.subList(start, Math.min(start + pageSize, beans.size()))));
        }
        // The pages stay in this list for the adapter's lifetime, so a page swiped away and back
        // is the same view, not a rebuild.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                // The stored view is its own key object, which is what isViewFromObject compares
                // against.
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The view must leave the container, since a view can have only one parent and
                // instantiateItem adds this same view again when the page comes back.
                container.removeView((View) object);
            }
        });
    }

    private View buildPage(final int pageIndex, List<ClassABean> beans) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < beans.size(); i++) {
            // A new row starts every fourth cell: indices 0 to 3 fill row 0, 4 to 7 row 1.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Width 0 with weight 1 splits each row into four equal shares.
            row.addView(buildCell(pageIndex, i, beans.get(i)), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Keeps the last row's cells at a column's width.
        for (int i = beans.size(); i % COLUMNS != 0; i++) {
            // E.g. 6 beans add 2 blank views to the second row, so its two real cells keep a
            // quarter width each instead of half; with no beans this loop does not run, so the
            // null row is never touched.
            row.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 0, 1));
        }
        return page;
    }

    private View buildCell(final int pageIndex, final int position, ClassABean bean) {
        // name is captured here and handed to both listeners when the cell is tapped.
        final String name = bean.getClassnamech();
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(8);
        cell.setPadding(0, pad, 0, pad);

        ImageView icon = new ImageView(getContext());
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cell.addView(icon, new LinearLayout.LayoutParams(dp(40), dp(40)));
        GlideUtil.loadImage(icon, ServerIPConfig.getUrl(bean.getClassnameen()));

        TextView text = new TextView(getContext());
        text.setText(name);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setTextColor(0xff333333);
        text.setSingleLine(true);
        text.setPadding(0, dp(4), 0, 0);
        cell.addView(text);

        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gridItemClickListener != null) {
                    gridItemClickListener.click(pageIndex, position, name);
                }
            }
        });
        cell.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (gridItemLongClickListener != null) {
                    gridItemLongClickListener.click(pageIndex, position, name);
                }
                // Returning true consumes the long press even with no listener set, so no click
                // follows it.
                return true;
            }
        });
        return cell;
    }

    /**
     * Without an exact height (wrap_content, or inside a list header) the pager takes its
     * tallest page's height. The first pass lets the pager add its pages.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Each page is measured at the pager's inner width with no height limit to get its
            // natural height, e.g. pages of 160 px and 80 px give 160.
            int childWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // The second call fixes the height as EXACTLY: the tallest page plus top and bottom
            // padding.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }

    private int dp(float value) {
        // The cast truncates, e.g. 40 dp at density 2.625 gives 105 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
