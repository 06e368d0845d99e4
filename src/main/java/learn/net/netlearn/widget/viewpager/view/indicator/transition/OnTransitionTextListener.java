package learn.net.netlearn.widget.viewpager.view.indicator.transition;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Gives the selected tab's TextView one colour and size (sp), and the other tabs another.
 */
public class OnTransitionTextListener {
    private int selectColor;
    private int unSelectColor;
    private float selectSize;
    private float unSelectSize;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    /**
     * Applies the selected or unselected look to a tab view that is a TextView.
     */
    public void onTransition(View tabView, boolean selected) {
        if (tabView instanceof TextView) {
            TextView textView = (TextView) tabView;
            textView.setTextColor(selected ? selectColor : unSelectColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectSize : unSelectSize);
        }
    }
}
