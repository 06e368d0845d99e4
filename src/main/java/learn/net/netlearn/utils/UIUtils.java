/*
 * Shows messages as a plain toast, a centered toast built from a custom layout, or an alert
 * dialog, and converts sizes between pixels, dp and sp. It also snapshots text and rating values
 * across a view tree and later checks whether they changed. Every showMessage overload ends in the
 * four-argument version, which picks the UI mode; dialog mode goes through showAlertDialog.
 * showAlertDialog keeps the latest dialog in a static field and dismisses any earlier one that is
 * still showing before it builds a new one. The save and check methods share a map keyed by view
 * hash code, so a check must run on the same view objects, with the same flags, as the save that
 * filled the map.
 */
package learn.net.netlearn.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;

import learn.net.netlearn.R;
import learn.net.netlearn.widget.Popup;

public class UIUtils {

	public static final int CUSTOMIZED_TOAST = 2;
	public static final int CUSTOMIZED_TOAST_DIALOG = 1;
	public static final int CUSTOMIZED_TOAST_NONE = 0;

	/**
	 * Holds the most recent alert dialog so the next call can dismiss it; the dialog's ok button
	 * clears it back to null.
	 */
	private static Dialog dialog;
	/**
	 * Only showUnRpToast and dismissToast use this field; inside showMessage a local variable of
	 * the same name hides it.
	 */
	private static Toast toast;

	/**
	 * Posts the work to the main looper, so this can be called from any thread; the message
	 * appears later and nothing is returned.
	 */
	public static void showMessageOnUiThread(final Context context, final String msg, final boolean longToast, final int customizedUI) {
		Handler h = new Handler(Looper.getMainLooper());
		if (h != null)
			h.post(new Runnable() {
				@Override
				public void run() {
					showMessage(context, msg, longToast, customizedUI);
				}
			});
	}

	public static void showMessageOnUiThread(final Context context, final String msg, final boolean longToast) {
		showMessageOnUiThread(context, msg, longToast, CUSTOMIZED_TOAST);
	}

	public static void showToast(Context context, int resid) {
		showMessage(context, resid, false);
	}

	public static void showToast(Context context, int resid, boolean longToast) {
		showMessage(context, resid, longToast);
	}


	/**
	 * Returns null when msg is null or empty, in dialog mode, and for any customizedUI value other
	 * than the three constants, so callers must allow for a null toast.
	 */
	public static Toast showMessage(Context context, String msg, boolean longToast, int customizedUI) {
		Toast toast = null;
		if (!TextUtils.isEmpty(msg)) {
			if (customizedUI == CUSTOMIZED_TOAST_NONE) {
				toast = Toast.makeText(context, msg, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
				toast.show();
			} else if (customizedUI == CUSTOMIZED_TOAST) {
				LayoutInflater inflater = LayoutInflater.from(context);
              	View layout = inflater.inflate(R.layout.custom_toast, null);
              	toast = new Toast(context);
				toast.setView(layout);
              	TextView textView = (TextView) layout.findViewById(R.id.text_view_info);
				textView.setText(msg);
				if (longToast)
                    toast.setDuration(Toast.LENGTH_LONG);
                else
                    toast.setDuration(Toast.LENGTH_SHORT);
				toast.show();
                toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
			} else if (customizedUI == CUSTOMIZED_TOAST_DIALOG) {
				showAlertDialog(context, msg, null);
			}
		}

		return toast;
	}

	public static void showAlertDialog(Context context, String message, String title) {
		showAlertDialog(context, message, title, false);
	}

    public static void showAlertDialog(Context context, String message, String title, boolean isReverse) {

        // A null title becomes "error", so showErrorMessage and dialog-mode messages always show
        // that title.
        if (title == null)
            title = "error";

		if (dialog != null && dialog.isShowing())
			dialog.dismiss();

		dialog = Popup.buildMesgDialog(context, title, message, "ok", new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (dialog != null)
                    dialog.dismiss();
                // Dropped once closed, so the static field does not keep the activity alive.
                dialog = null;
            }}, false);

		dialog.show();
    }

	public static Toast showMessage(Context context, String msg, boolean longToast) {
		return showMessage(context, msg, longToast, CUSTOMIZED_TOAST);
	}

	public static Toast showMessage(Context context, int resid, boolean longToast) {
		// Resolves the string resource first, so resid must exist or getString throws
		// Resources.NotFoundException.
		return showMessage(context, context.getString(resid), longToast);
	}

	public static Toast showMessage(Context context, String msg) {
		return showMessage(context, msg, false);
	}

	public static Toast showMessage(Context context, int resid) {
		return showMessage(context, resid, false);
	}

	public static void showErrorMessage(Context context, String message){
		showAlertDialog(context, message, null);
	}

	public static void showErrorMessage(Context context, int resid){
		showErrorMessage(context, context.getString(resid));
	}
	
	public static void showUnRpToast(Context context, int resid) {
		showUnRpToast(context, context.getString(resid));
	}
	
	/**
	 * Cancels the toast from the previous call before showing the new one, so rapid messages
	 * replace each other instead of queuing; the new toast uses the custom layout with short
	 * duration.
	 */
	public static void showUnRpToast(Context context, String msg) {
		if (toast != null) {	
			toast.cancel();	
			toast = null;	
		}
		toast = showMessage(context, msg);
	}

	public static void dismissToast() {
		if (toast != null) {	
			toast.cancel();	
			toast = null;	
		}
	}
	
	/**
	 * Reads the top edge of the window's visible display frame, which is the height taken by the
	 * status bar above it.
	 */
	public static int getStatusBarHeight(Activity activity){
		Rect frame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		return frame.top;
	}
	
	public static int getTitleBarHeight(Activity activity){     
	    // The content view's top minus the status bar height; for example, a content top of 168 px
	    // and a status bar of 72 px gives 96 px.
	    int contentTop = activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop(); 
	   return contentTop - getStatusBarHeight(activity);   
	}

	public static void slide2NextScreen(Activity activity){
		activity.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_left);
	}

	public static void slide2PreviousScreen(Activity activity){
		activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_right);
	}

	public static float convertPixelsToDp(Context context, float pixelValue) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// dp = px / (densityDpi / 160); at 480 dpi the factor is 3, so 90 px becomes 30 dp.
		float dp = pixelValue / (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
		return dp;
	}
	
	public static int convertDpToPixelInt(Context context, float dp) {
		// The cast truncates toward zero; 10.5 dp at 240 dpi is 15.75 px, which becomes 15.
		return (int) (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT * dp);
	}

	public static float convertDpToPixel(Context context, float size){
		return context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT * size;
	}
	
	
	public static int convertPxToSp(Context context, float pxValue){
		final float scale = context.getResources().getDisplayMetrics().scaledDensity;  
	    // Adding 0.5 before the cast rounds positive results to the nearest whole number; 45 px at
	    // scaledDensity 2 gives 22.5 + 0.5, which becomes 23.
	    return (int) (pxValue / scale + 0.5f);
	}
	
	public static float spToPixels(Context context, float sp) {
	    float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
	    return sp * scaledDensity;
	}

	public static View getRootView(Activity activity){
		// Returns the first child of the content frame, which is the root of the layout set with
		// setContentView.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static void removeOnGlobalLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener){
		// Before API 16 only the older method name exists, so the call is chosen by runtime
		// version.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			v.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
		} else {
			v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
		}
	}


	/**
	 * The current parameter is ignored and the key is the view's hash code, so a saved value
	 * matches only the same view object, not a recreated view with the same id.
	 */
	private static String getKeyString(ViewGroup current, View view) {
		String key = String.valueOf(view.hashCode());
		return key;
	}

	public static void saveAllEditableValues(HashMap<String, String> valueMap, ViewGroup current, boolean includeStaticField) {

		saveAllEditableValues(valueMap, current, includeStaticField, null);
	}

    /**
     * EditText must be tested before TextView because it is a subclass. EditText values are always
     * saved, while other TextViews and RatingBars are saved only when includeStaticField is true.
     * An excluded view group is skipped along with all of its children.
     */
    public static void saveAllEditableValues(HashMap<String, String> valueMap, ViewGroup current, boolean includeStaticField, List<View> excludedViews) {

		int childcount = current.getChildCount();
		for (int i=0; i < childcount; i++) {
			View view = current.getChildAt(i);
			if (excludedViews != null && excludedViews.indexOf(view) >= 0)
				continue;

			if (view instanceof EditText) {
				valueMap.put(getKeyString(current, view), ((EditText)view).getText().toString());
			} else if (view instanceof TextView) {
				if (includeStaticField)
					valueMap.put(getKeyString(current, view), String.valueOf(((TextView)view).getText()));
			} else if (view instanceof RatingBar) {
				if (includeStaticField)
					valueMap.put(getKeyString(current, view), String.valueOf(((RatingBar) view).getRating()));
			} else if (view instanceof ViewGroup) {
				saveAllEditableValues(valueMap, (ViewGroup) view, includeStaticField, excludedViews);
			}
		}
	}

	public static void saveAllEditableValues(HashMap<String, String> valueMap, ViewGroup current, Class theClass) {

        saveAllEditableValues(valueMap, current, theClass, null);
    }

    /**
     * Matches the exact runtime class only, so passing TextView.class saves plain TextViews but
     * not EditTexts or other subclasses.
     */
    public static void saveAllEditableValues(HashMap<String, String> valueMap, ViewGroup current, Class theClass, List<View> excludedViews) {
		
		int childcount = current.getChildCount();
		for (int i=0; i < childcount; i++) {
			View view = current.getChildAt(i);
            if (excludedViews != null && excludedViews.indexOf(view) >= 0)
                continue;

            if (view.getClass().equals(theClass) && view instanceof TextView) {
				valueMap.put(getKeyString(current, view), String.valueOf(((TextView)view).getText()));
			} else if (view instanceof ViewGroup) {
				saveAllEditableValues(valueMap, (ViewGroup) view, theClass, excludedViews);
			}
		}
    }
	
	/**
	 * Returns true at the first difference found in depth-first order. An empty current value
	 * counts as unchanged when the saved value is missing or empty, so a field with no saved entry
	 * that is still blank is not reported.
	 */
	public static boolean checkAllEditableValuesChanged(HashMap<String, String> originalValueMap, ViewGroup current, boolean includeStaticField, List<View> excludedViews) {

		int childcount = current.getChildCount();
		for (int i=0; i < childcount; i++) {
			View view = current.getChildAt(i);
			if (excludedViews != null && excludedViews.indexOf(view) >= 0)
				continue;

			if (view instanceof TextView) {
				// EditText values are saved even without static fields, so they are compared too.
				if (includeStaticField || view instanceof EditText) {
					String currentValue = String.valueOf(((TextView)view).getText());
					String originialValue = originalValueMap.get(getKeyString(current, view));

					if (!TextUtils.isEmpty(currentValue)) {
						if (!currentValue.equals(originialValue))
							return true;
					} else {
						if (!TextUtils.isEmpty(originialValue))
							return true;
					}
				}
			} else if (view instanceof RatingBar) {
				// ratings are only saved when static fields are included
				if (includeStaticField) {
					float currentValue = ((RatingBar) view).getRating();
					// A missing entry makes parseFloat throw, so when includeStaticField is true
					// the map must have come from a save run with includeStaticField true over the
					// same views.
					float originalValue = Float.parseFloat(originalValueMap.get(getKeyString(current, view)));

					// A rating of 0 counts as unset: it is reported as changed only when the saved
					// rating was above 0.
					if (currentValue > 0) {
						if (currentValue != originalValue)
							return true;
					} else if (originalValue > 0) {
							return true;
					}
				}
			} else if (view instanceof ViewGroup) {
				if (checkAllEditableValuesChanged(originalValueMap, (ViewGroup) view, includeStaticField, excludedViews))
					return true;
			}
		}

		return false; // false when nothing has been changed
	}

	public static boolean checkAllEditableValuesChanged(HashMap<String, String> valueMap, ViewGroup current, boolean includeStaticField) {
		return checkAllEditableValuesChanged(valueMap, current, includeStaticField, null);
	}

	public static boolean checkAllEditableValuesChanged(HashMap<String, String> originalValueMap, ViewGroup current, Class theClass) {
		return checkAllEditableValuesChanged(originalValueMap, current, theClass, null);
	}

	/**
	 * Uses the same empty-versus-missing comparison as the flag-based overload, but only for views
	 * whose class is exactly theClass.
	 */
	public static boolean checkAllEditableValuesChanged(HashMap<String, String> originalValueMap, ViewGroup current, Class theClass, List<View> excludedViews) {

		int childcount = current.getChildCount();
		for (int i=0; i < childcount; i++) {
			View view = current.getChildAt(i);
			if (excludedViews != null && excludedViews.indexOf(view) >= 0)
				continue;

			if (view.getClass().equals(theClass) && view instanceof TextView) {
				String currentValue = ((TextView) view).getText().toString();

				String originialValue = originalValueMap.get(getKeyString(current, view));
                if (!TextUtils.isEmpty(currentValue)) {
                    if (!currentValue.equals(originialValue))
                        return true;
                } else {
                    if (!TextUtils.isEmpty(originialValue))
                        return true;
                }
			} else if (view instanceof ViewGroup) {
				if (checkAllEditableValuesChanged(originalValueMap, (ViewGroup) view, theClass, excludedViews))
					return true;
			}
		}

		return false; // false when nothing has been changed
	}

} // end of class
