package learn.net.netlearn.widget.gridviewpager;

/**
 * A tap on a GridViewPager cell: the page, the cell's position on that page and its name.
 */
public interface GridItemClickListener {
    void click(int pageIndex, int position, String name);
}
