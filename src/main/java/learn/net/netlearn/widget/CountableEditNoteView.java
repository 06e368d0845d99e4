/*
 * A vertical LinearLayout built in code, whose four children are added in a fixed order: a title,
 * a 1 px grey divider, a transparent EditText of at least five lines, and a right-aligned
 * character count. A TextWatcher on the EditText rewrites the count after each edit, so the count
 * follows the text's length. The setters pass title, hint, divider visibility and read-only mode
 * straight to the child views, and getText hands out the EditText's own Editable.
 */
package learn.net.netlearn.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title, a divider line, a multi-line edit box and a count of the characters typed.
 */
public class CountableEditNoteView extends LinearLayout {
    private final TextView titleView;
    private final View lineView;
    private final EditText editText;
    private final TextView countView;

    /**
     * Chains to the two-argument constructor with no attributes, so views made in code and from
     * XML get the same children.
     */
    public CountableEditNoteView(Context context) {
        this(context, null);
    }

    public CountableEditNoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // One 12 dp padding, in pixels, is shared by the title, the edit box and the count.
        int pad = dp(12);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setTextColor(0xff333333);
        titleView.setPadding(pad, pad, pad, pad);
        addView(titleView);

        lineView = new View(context);
        lineView.setBackgroundColor(0xffdddddd);
        // Height 1 is in pixels, not dp, so the divider stays one pixel thin on every screen.
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(5);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setPadding(pad, pad, pad, pad);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        countView = new TextView(context);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        countView.setTextColor(0xff999999);
        countView.setGravity(Gravity.END);
        countView.setPadding(pad, 0, pad, pad);
        // Starts at "0" because the watcher only runs once the text changes.
        countView.setText("0");
        addView(countView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // s.length() counts UTF-16 chars, so 12 typed letters show "12" and one emoji
                // outside the basic plane counts as 2.
                countView.setText(String.valueOf(s.length()));
            }
        });
    }

    /**
     * All three are flipped together: true stops the box taking focus or showing a cursor, so it
     * cannot be typed into; false restores them.
     */
    public void setReadOnly(boolean readOnly) {
        editText.setFocusable(!readOnly);
        editText.setFocusableInTouchMode(!readOnly);
        editText.setCursorVisible(!readOnly);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setLineViewVisibility(int visibility) {
        lineView.setVisibility(visibility);
    }

    public void setHintText(String hint) {
        editText.setHint(hint);
    }

    /**
     * The typed text.
     */
    public Editable getText() {
        return editText.getText();
    }

    private int dp(float value) {
        // applyDimension returns a float and the cast truncates, e.g. 12 dp at density 2.75 gives
        // 33.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
