package learn.net.netlearn.widget.gridviewpager;

/**
 * A long press on a GridViewPager cell: the page, the cell's position on that page and its name.
 */
public interface GridItemLongClickListener {
    void click(int pageIndex, int position, String name);
}
