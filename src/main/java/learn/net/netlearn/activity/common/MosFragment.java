package learn.net.netlearn.activity.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's fragments. onCreateView inflates getLayoutId(); initView and initData run in
 * onViewCreated, that is after the subclass's own onCreateView has bound its views. onVisible runs
 * each time the fragment becomes visible: when resumed while shown, when shown after being hidden
 * and when made the current page of a ViewPager.
 */
public abstract class MosFragment extends Fragment {

    /**
     * The hosting activity, set in onAttach.
     */
    protected Context mContext;

    protected abstract int getLayoutId();

    protected abstract void initView(View rootView, Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed() && getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed() && !isHidden()) {
            onVisible();
        }
    }

    /**
     * Applies this fragment's status bar look; subclasses call super first.
     */
    protected void onVisible() {
        FragmentActivity activity = getActivity();
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        int color = getStatusBarColor();
        if (color != -1) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (isDarkMode()) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * True for dark status bar icons (on a light status bar).
     */
    protected boolean isDarkMode() {
        return false;
    }

    /**
     * The status bar colour while this fragment is visible; -1 leaves it as it is.
     */
    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    public void showLoading() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MosActivity) {
            ((MosActivity) activity).showLoading();
        }
    }

    public void dismissLoading() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MosActivity) {
            ((MosActivity) activity).dismissLoading();
        }
    }
}
