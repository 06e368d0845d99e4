package learn.net.netlearn.widget.loadmoreview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A footer row under the list. State 0 is idle and shows nothing; state 3 shows that the list has
 * no more rows. Stopping a scroll on the last row while idle calls onLoadMore.
 */
public class LoadMoreFooter {
    private static final int STATE_IDLE = 0;
    private static final int STATE_NO_MORE = 3;

    private final TextView textView;
    private int state = STATE_IDLE;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public LoadMoreFooter(Context context, final ListView listView, final OnLoadMoreListener listener) {
        // The text sits in a wrapper so the row takes no height while the text is gone.
        FrameLayout footer = new FrameLayout(context);
        textView = new TextView(context);
        textView.setText("没有更多了");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(0xff999999);
        textView.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        textView.setPadding(0, pad, 0, pad);
        footer.addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        listView.addFooterView(footer, null, false);
        setState(STATE_IDLE);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && state == STATE_IDLE
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    listener.onLoadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setState(int state) {
        this.state = state;
        textView.setVisibility(state == STATE_NO_MORE ? View.VISIBLE : View.GONE);
    }
}
