/*
 * Builds a Dialog with no title bar, whose content is a vertical layout made in code: a title, a
 * message and a right-aligned button. The caller's listener is attached to the button as it is, so
 * closing the dialog on a tap is left to that listener. cancelable decides whether the dialog can
 * be cancelled, e.g. with back, and the dialog is returned without being shown.
 */
package learn.net.netlearn.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Small dialogs built in code.
 */
public class Popup {

    /**
     * A dialog with the title, the message and one button that runs listener.
     */
    public static Dialog buildMesgDialog(Context context, String title, String message, String buttonText,
                                         View.OnClickListener listener, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // requestWindowFeature has to come before setContentView; called after content is set it
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp in pixels, used for the outer padding and for the space above and below the
        // message.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(0xff333333);
        layout.addView(titleView);

        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(0xff666666);
        messageView.setPadding(0, pad, 0, pad);
        layout.addView(messageView);

        Button button = new Button(context);
        button.setText(buttonText);
        button.setOnClickListener(listener);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // END gravity in the button's own params pushes it to the trailing edge of the vertical
        // layout, the right side in left-to-right text.
        lp.gravity = Gravity.END;
        layout.addView(button, lp);

        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
