/*
 * A ListView subclass that adds no behaviour; its three constructors pass straight to
 * android.widget.ListView, and LoadMoreFooter takes this type as its list.
 */
package learn.net.netlearn.widget.loadmoreview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list used with LoadMoreFooter in the layouts.
 */
public class ListView extends android.widget.ListView {

    public ListView(Context context) {
        super(context);
    }

    public ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
