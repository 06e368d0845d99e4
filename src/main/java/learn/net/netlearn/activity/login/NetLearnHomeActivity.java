/*
 * Hosts the four-tab home screen: a bottom bar of four tab views and one container holding one
 * fragment per tab. Each fragment is created on first use, then only shown or hidden, never
 * replaced. onCreate selects tab 0 with the init flag, because no earlier tab exists to deselect.
 * Later clicks go through selectBottom, which flips the selected state on the bar views and then
 * calls chooseFragment to hide the previous fragment and add or show the new one in one
 * transaction. mIndexLast ties the bar, the hide step and the click guards together.
 */
package learn.net.netlearn.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import learn.net.netlearn.R;
import learn.net.netlearn.activity.common.MosActivity;
import learn.net.netlearn.activity.fragment.FoundFragment;
import learn.net.netlearn.activity.fragment.HomeFragment;
import learn.net.netlearn.activity.fragment.LessonFragment;
import learn.net.netlearn.activity.fragment.MeFragment;
import learn.net.netlearn.app.MosApplication;
import learn.net.netlearn.utils.UIUtils;

/**
 * 首页
 */

public class NetLearnHomeActivity extends MosActivity {
    @BindView(R.id.framelayout_home_container)
    FrameLayout mFramelayoutHomeContainer;
    @BindView(R.id.linearlayout_home_page_home)
    LinearLayout mLinearlayoutHome;
    @BindView(R.id.linearlayout_home_page_community)
    LinearLayout mLinearlayoutCommunity;
    @BindView(R.id.linearlayout_home_page_me)
    LinearLayout mLinearlayoutMe;
    @BindView(R.id.linearlayout_home_page_bottom)
    LinearLayout mLinearlayoutBottom;
    @BindView(R.id.linearlayout_lesson_page_home)
    LinearLayout linearlayoutLessonPageHome;
    /**
     * Tab views in index order home 0, community 1, lesson 2, me 3, the same indices used by
     * selectBottom, chooseFragment and the click handlers.
     */
    private ArrayList<View> mBottomViewsList;
    /**
     * 退出程序计时
     */
    private long firstTime;

    private LogoutBroadCast mLogoutReceive;

    private HomeFragment mHomeFragment;
    private LessonFragment mLessonFragment;
    private FoundFragment mFoundFragment;
    private MeFragment mMeFragment;
    /**
     * Index of the tab currently shown, or -1 before the first selection; chooseFragment updates
     * it only after committing its transaction.
     */
    private int mIndexLast = -1;

    public static void start(Context context) {
        Intent starter = new Intent(context, NetLearnHomeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        ButterKnife.bind(this);
        mBottomViewsList = new ArrayList<>();
        mBottomViewsList.add(mLinearlayoutHome);
        mBottomViewsList.add(mLinearlayoutCommunity);
        mBottomViewsList.add(linearlayoutLessonPageHome);
        mBottomViewsList.add(mLinearlayoutMe);

        // The init flag skips deselecting the previous tab, which with mIndexLast at -1 would call
        // get(-1) and throw.
        selectBottom(0, true);
        initBroadCast();
        MosApplication.getInstance().getAppManager().popAllActivityExceptOne(getClass());
    }

    private void initBroadCast() {
        mLogoutReceive = new LogoutBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("");
        registerReceiver(mLogoutReceive, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver registered in onCreate must be unregistered here, or the system reports it
        // as leaked when the activity is destroyed.
        if (mLogoutReceive != null) {
            unregisterReceiver(mLogoutReceive);
        }
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private class LogoutBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {


        }
    }

    @OnClick(R.id.linearlayout_home_page_home)
    public void onMLinearlayoutHomeClicked() {
        // Without this check selectBottom would mark tab 0 selected and then deselect it again as
        // the previous tab, leaving no tab highlighted.
        if (mIndexLast != 0) {
            selectBottom(0);
        }
    }

    @OnClick(R.id.linearlayout_home_page_community)
    public void onMLinearlayoutCommunityClicked() {
        if (mIndexLast != 1) {
            selectBottom(1);
        }
    }

    @OnClick(R.id.linearlayout_lesson_page_home)
    public void onViewClicked() {
        if (mIndexLast != 2) {
            selectBottom(2);
        }

    }

    @OnClick(R.id.linearlayout_home_page_me)
    public void onMLinearlayoutMeClicked() {
        if (mIndexLast != 3) {
            selectBottom(3);
        }
    }

    private void selectBottom(int index) {
        selectBottom(index, false);
    }

    /**
     * When isInit is false, mIndexLast must already be a valid index from 0 to 3. The new tab is
     * selected before the old one is cleared, which is why callers must not pass the current
     * index.
     */
    private void selectBottom(int index, boolean isInit) {
        mBottomViewsList.get(index).setSelected(true);
        if (!isInit)
            mBottomViewsList.get(mIndexLast).setSelected(false);

        chooseFragment(index);
    }

    /**
     * Builds one transaction: hide the fragment for mIndexLast, then add the new tab's fragment on
     * first use or show it afterwards. Index 1, the community tab, maps to FoundFragment. An index
     * outside 0 to 3 only hides the previous fragment, yet still becomes mIndexLast.
     */
    private void chooseFragment(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // On the first call mIndexLast is -1, so hideFragment falls to its default case and hides
        // nothing.
        hideFragment(transaction, mIndexLast);

        switch (index) {
            case 0:
                // Each fragment is created at most once and kept in its field, so its views and
                // state survive tab switches because it is only hidden.
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    transaction.add(R.id.framelayout_home_container, mHomeFragment);
                } else {
                    transaction.show(mHomeFragment);
                }
                break;

            case 1:
                if (mFoundFragment == null) {
                    mFoundFragment = new FoundFragment();
                    transaction.add(R.id.framelayout_home_container, mFoundFragment);
                } else {
                    transaction.show(mFoundFragment);
                }
                break;

            case 2:
                if (mLessonFragment == null) {
                    mLessonFragment = new LessonFragment();
                    transaction.add(R.id.framelayout_home_container, mLessonFragment);
                } else {
                    transaction.show(mLessonFragment);
                }
                break;

            case 3:
                if (mMeFragment == null) {
                    mMeFragment = new MeFragment();
                    transaction.add(R.id.framelayout_home_container, mMeFragment);
                } else {
                    transaction.show(mMeFragment);
                }
                break;

            default:
                break;
        }

        // commitAllowingStateLoss does not throw when called after the activity has saved its
        // state, at the cost that this tab change may be missing if the activity is later
        // restored.
        transaction.commitAllowingStateLoss();
        mIndexLast = index;
    }

    private void hideFragment(FragmentTransaction transaction, int index) {
        switch (index) {
            case 0:
                hideFragment(transaction, mHomeFragment);
                break;

            case 1:
                hideFragment(transaction, mFoundFragment);
                break;

            case 2:
                hideFragment(transaction, mLessonFragment);
                break;

            case 3:
                hideFragment(transaction, mMeFragment);
                break;
            default:
                break;
        }
    }

    /**
     * Skips fragments not yet created, since a tab that was never opened has nothing to hide.
     */
    private void hideFragment(FragmentTransaction transaction, Fragment fragment) {
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // firstTime starts at 0, so the first back press always shows the hint. For example, a
        // press at 10000 ms gives a gap over 2000: the hint shows, firstTime becomes 10000 and the
        // event is consumed. A press at 11500 gives a gap of 1500 and finishes the activity. A
        // press at 12500 instead would show the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {// 如果两次按键时间间隔大于2秒，则不退出
                UIUtils.showMessage(mContext, "再按一次退出程序");
                firstTime = secondTime;// 更新firstTime
                return true;
            } else {
                // After finish the event is still passed on to super.onKeyUp below.
                finish();
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only one fragment receives the result: the first non-null in the order Me, Home, Found,
        // Lesson. Home is created in onCreate, so Home gets it unless the Me tab has been opened.
        if (mMeFragment != null) {
            mMeFragment.onActivityResult(requestCode, resultCode, intent);
        } else if (mHomeFragment != null) {
            mHomeFragment.onActivityResult(requestCode, resultCode, intent);
        } else if (mFoundFragment != null) {
            mFoundFragment.onActivityResult(requestCode, resultCode, intent);
        } else if (mLessonFragment != null) {
            mLessonFragment.onActivityResult(requestCode, resultCode, intent);
        }

    }


}
