/*
 * Shows one course's detail screen. The course arrives as a JSON string under the "id" extra or in
 * saved state, is parsed into lessonBean, and drives the title, price, preview image, share text
 * and both network requests. A description request fills the intro tab's KFFragment, and onResume
 * asks whether the user bought the course and stores the reply in responseStaus, which play() then
 * checks before starting the player. MyAdapter serves three tabs. The schedule tab receives this
 * activity and routes chapter choices through onLessonClick into play(). The ExoUserPlayer built
 * in onCreate is what every lifecycle override forwards to, so it must exist before they run.
 */
package learn.net.netlearn.activity.me;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chuangyuan.ycj.videolibrary.listener.OnWindowListener;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import learn.net.netlearn.R;
import learn.net.netlearn.activity.common.MosActivity;
import learn.net.netlearn.activity.common.MosFragment;
import learn.net.netlearn.activity.lesson.GZHragment;
import learn.net.netlearn.activity.lesson.KFFragment;
import learn.net.netlearn.activity.lesson.LessonListFragment;
import learn.net.netlearn.activity.lesson.OnLessonClick;
import learn.net.netlearn.app.MosApplication;
import learn.net.netlearn.netBean.DataSource;
import learn.net.netlearn.netBean.VideoDetailInfo;
import learn.net.netlearn.netBean.homebean.LessonBean;
import learn.net.netlearn.netBean.homebean.VideoBean;
import learn.net.netlearn.network.JsonCallBackWrapper;
import learn.net.netlearn.network.RequestPackage;
import learn.net.netlearn.system.ServerIPConfig;
import learn.net.netlearn.utils.AndroidUtils;
import learn.net.netlearn.utils.FLog;
import learn.net.netlearn.utils.GsonUtils;
import learn.net.netlearn.utils.UIUtils;
import learn.net.netlearn.widget.viewpager.view.indicator.FixedIndicatorView;
import learn.net.netlearn.widget.viewpager.view.indicator.IndicatorViewPager;
import learn.net.netlearn.widget.viewpager.view.indicator.slidebar.ColorBar;
import learn.net.netlearn.widget.viewpager.view.indicator.transition.OnTransitionTextListener;

/**
 * 课程详细页面
 */
public class LessonDetailActivity extends MosActivity implements OnLessonClick {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image_share)
    ImageView imageShare;
    @BindView(R.id.tabmain_indicator)
    FixedIndicatorView tabmainIndicator;
    @BindView(R.id.tabmain_viewPager)
    ViewPager tabmainViewPager;
    @BindView(R.id.lesson_price)
    TextView lessonPrice;
    @BindView(R.id.lesson_buy)
    TextView lessonBuy;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.exo_play_context_id)
    VideoPlayerView videoPlayerView;
    private LayoutInflater inflate;
    private IndicatorViewPager indicatorViewPager;
    private ExoUserPlayer exoPlayerManager;
    @BindView(R.id.img_start)
    ImageView imgStart;

    /**
     * Raw course JSON rather than a bare id; it is kept so onSaveInstanceState can restore it and
     * the buy screen receives the same data.
     */
    private String lessonJson;
    private VideoBean bean;
    private LessonBean lessonBean;
    private KFFragment kFFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_lessondetail);
        ButterKnife.bind(this);
        // Saved state takes precedence over the intent, so after recreation the JSON written in
        // onSaveInstanceState is used.
        if (null != savedInstanceState) {
            lessonJson = savedInstanceState.getString("id");
        } else if (getIntent() != null) {
            lessonJson = getIntent().getStringExtra("id");
        }

        // Must be set before setViewpagerH runs, because it sets the minimum pager height.
        screenHeight = AndroidUtils.getScreenHeight(mContext);
        // Every later use of the course reads this parsed object: the request id, title, price,
        // cover image and share text.
        lessonBean = GsonUtils.fromJson(lessonJson, LessonBean.class);

        // Fetches the full course record and uses only the first element's description, which goes
        // into kFFragment; the fragment is created here if the adapter has not made it yet, so
        // both paths share one instance.
        RequestPackage.AccountPackage.getcourescid(mContext, lessonBean.getId(), new JsonCallBackWrapper(this, true) {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    UIUtils.showMessage(mContext, "暂无数据");
                } else {
                    ArrayList<LessonBean> list = GsonUtils.fromJson(response, new TypeToken<ArrayList<LessonBean>>() {
                    }.getType());
                    if (list != null && !list.isEmpty()) {
                        LessonBean courseDetail = list.get(0);
                        if (courseDetail != null && !TextUtils.isEmpty(courseDetail.getCouresdes())) {
                            if (kFFragment == null) {
                                kFFragment = new KFFragment();
                            }
                            kFFragment.init(courseDetail.getCouresdes());
                        }

                    }
                }
            }
        });

        String name = lessonBean.getCoursename();
        // A measure spec of 0 means UNSPECIFIED, so this gives the bottom bar's natural height
        // before layout; setViewpagerH subtracts it.
        llBottom.measure(0, 0);
        measuredBottomHeight = llBottom.getMeasuredHeight();
        // Long names are cut: a 15-character name shows its first 12 characters followed by "...".
        if (TextUtils.isEmpty(name)) {
            name = "";
        } else if (name.length() > 12) {
            name = name.substring(0, 12) + "...";
        }
        title.setText(name);
        lessonPrice.setText("¥" + lessonBean.getPurchaseprice());

        String purchaseprice = lessonBean.getPurchaseprice();
        // The buy button starts unclickable; only onResume enables it, after the server reports
        // the course as not bought.
        lessonBuy.setClickable(false);
        // Only these three literal strings count as free, so "0.000" still goes through the
        // purchase check. The "-1" status makes onResume skip the request and play() skip the
        // payment gate.
        if ("0".equals(purchaseprice) || "0.0".equals(purchaseprice) || "0.00".equals(purchaseprice)) {
            responseStaus = "-1";
            lessonBuy.setText("免费");
            lessonBuy.setClickable(false);
        }

        // The cover image is drawn into the player's preview until playback starts.
        Glide.with(this).load(ServerIPConfig.getUrl(lessonBean.getCourseimg())).centerCrop().into(videoPlayerView.getPreviewImage());

        // initView creates indicatorViewPager, which setViewpagerH reads.
        initView();
        exoPlayerManager = new ExoUserPlayer(this, videoPlayerView, new DataSource(this));
        exoPlayerManager.setOnWindowListener(new OnWindowListener() {
            @Override
            public void onCurrentIndex(int currentIndex, int windowCount) {
                // Shows a short toast with the current window index and the window count reported
                // by the player.
                Toast.makeText(getApplication(), currentIndex + "" + "windowCount:" + windowCount, Toast.LENGTH_SHORT)
                        .show();
            }
        });
        exoPlayerManager.d(false);
        exoPlayerManager.o();
    }

    @Override
    public void onPause() {
        super.onPause();
        exoPlayerManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        exoPlayerManager.onDestroy();
    }


    /**
     * The default back behaviour is never called. The activity finishes only when
     * exoPlayerManager.onBackPressed() returns true; otherwise back does nothing here.
     */
    @Override
    public void onBackPressed() {
        if (exoPlayerManager.onBackPressed()) {
            ActivityCompat.finishAfterTransition(this);
            exoPlayerManager.onDestroy();
        }
    }

    private int screenHeight;
    private int measuredBottomHeight;

    /**
     * Only the page currently shown may resize the pager, so heights reported by offscreen pages
     * are ignored. The height is raised to at least half the screen minus the bottom bar: with
     * screenHeight 1920 and a 120px bar, a 500px request becomes 840.
     */
    public void setViewpagerH(int height, int postion) {
        if (postion == indicatorViewPager.getCurrentItem()) {
            if (height < (screenHeight / 2 - measuredBottomHeight)) {
                height = (screenHeight / 2 - measuredBottomHeight);
            }
            ViewGroup.LayoutParams lp = tabmainViewPager.getLayoutParams();
            lp.height = height;
            tabmainViewPager.setLayoutParams(lp);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        exoPlayerManager.onResume();

        // Free courses skip the check. Otherwise ownership is asked again on every resume, so
        // coming back from the buy screen updates the button.
        if (!"-1".equals(responseStaus)) {
            RequestPackage.AccountPackage.isgoumaicoures(mContext, MosApplication.getInstance().getUserUC(), lessonBean.getId(), new JsonCallBackWrapper(this, false) {
                @Override
                public void onSuccess(String response) {
                    FLog.e(response);
                    // A reply of "1" means bought; any other reply leaves the button as a buy
                    // action. lessonBuy is null once the bindings are cleared, so the callback
                    // checks it before touching the button.
                    responseStaus = response;
                    if (lessonBuy != null) {
                        if (!"1".equals(responseStaus)) {
                            lessonBuy.setText("立即购买");
                            lessonBuy.setClickable(true);
                        } else {
                            lessonBuy.setText("已购买");
                            lessonBuy.setClickable(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * Gives the tab fragments the course id for their own requests.
     */
    public String getId() {
        return lessonBean.getId();
    }


    /**
     * A path plays only when it is empty or differs from info.videoPath. For an unpaid course,
     * free "0" blocks playback and returns false. Any other value plays with a notice that only
     * some chapters are free. Returns true only when playback was started.
     */
    public boolean play(String path, String title, String free) {
        if (TextUtils.isEmpty(path) || !path.equals(info.videoPath)) {
            // Before the purchase reply arrives, responseStaus is null, which this check treats as
            // unpaid.
            if (!"1".equals(responseStaus) && !"-1".equals(responseStaus)) {
                if ("0".equals(free)) {
                    UIUtils.showMessage(mContext, "还未支付,请支付后再观看");
                    return false;
                }
                UIUtils.showMessage(mContext, "还未支付,只能免费观看部分章节");
            }

            // The start overlay is hidden, and the path is recorded so a later tap on the same
            // chapter returns false.
            imgStart.setVisibility(View.GONE);
            videoPlayerView.setTitle(title);
            exoPlayerManager.setPlayUri(path);
            exoPlayerManager.startPlayer();
            info.videoPath = path;
            return true;
        }
        return false;
    }

    /**
     * Holds "-1" for a free course, otherwise the raw purchase-check reply ("1" meaning bought),
     * or null before either is set. play() and onResume read it.
     */
    public String responseStaus;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the whole JSON so onCreate can rebuild lessonBean after recreation.
        outState.putString("id", lessonJson);

    }

    private void initView() {
        final int select = getResources().getColor(R.color.dark_blue);
        final int unselect = getResources().getColor(R.color.login_title_color);
        float unSelectSize = 14;
        // The selected tab text is 1.2 times 14, that is 16.8.
        float selectSize = unSelectSize * 1.2f;
        tabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(select, unselect).setSize(selectSize, unSelectSize));//tittle选中字体大小
        tabmainIndicator.setScrollBar(new ColorBar(mContext, select, 5));//底部指示器颜色
        // A limit of 4 is above the three tabs, so no tab fragment is torn down when switching.
        tabmainViewPager.setOffscreenPageLimit(4);
        inflate = LayoutInflater.from(mContext);
        indicatorViewPager = new IndicatorViewPager(tabmainIndicator, tabmainViewPager);
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The player handles the new configuration before the activity does.
        exoPlayerManager.onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Switches between the normal layout and a player-only view. Hiding removes the title, bottom
     * bar and tabs and gives the player the full screen height; showing restores them with a 200dp
     * player.
     */
    private void onallvisible(boolean visiable) {
        llTitle.setVisibility(visiable ? View.VISIBLE : View.GONE);
        llBottom.setVisibility(visiable ? View.VISIBLE : View.GONE);
        tabmainIndicator.setVisibility(visiable ? View.VISIBLE : View.GONE);
        tabmainViewPager.setVisibility(visiable ? View.VISIBLE : View.GONE);
        videoPlayerView.getLayoutParams().height = visiable ? (int) AndroidUtils.dipTopx(mContext, 200) : AndroidUtils.getScreenHeight(mContext);
    }

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Holds the path of the video currently loaded; play() compares against it to ignore repeated
     * requests.
     */
    private VideoDetailInfo info = new VideoDetailInfo();

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    private LessonListFragment lessonListFragment;

    @OnClick(R.id.img_start)
    public void onViewClicked() {
        // The start overlay hands off to the schedule tab, which picks the chapter. Nothing
        // happens until the adapter has created that fragment.
        if (lessonListFragment != null) {
            lessonListFragment.initplay();
        }
    }

    @OnClick(R.id.image_share)
    public void onImageShareClicked() {
        //分享文字
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "" + lessonBean.getTitle() + ":http://www.lessons.example/src/detmoble.html?id=" + lessonBean.getId());
        startActivity(Intent.createChooser(intent, "分享"));

    }

    @OnClick(R.id.image_back)
    public void onViewbackClicked() {
        finish();
    }

    @OnClick(R.id.lesson_buy)
    public void onBuyViewClicked() {
        // The order screen receives the same course JSON that this screen was started with.
        LessonDDDetailActivity.start(mContext, lessonJson);
    }

    /**
     * A click on image_back runs this empty handler and then onViewbackClicked, so the finish
     * comes from the latter.
     */
    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
    }

    /**
     * The "id" extra carries the whole course JSON string, which onCreate parses into a
     * LessonBean.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, LessonDetailActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    /**
     * The schedule tab receives this activity in setid, so its chapter choices reach play()
     * through this method. The returned flag reports whether playback started.
     */
    @Override
    public boolean onLessonClick(String url, String title, String free) {
        return play(url, title, free);
    }


    /**
     * Three tabs: intro (0), schedule (1) and reviews (2). Tab titles come from tabNames by the
     * same index.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] tabNames = {"课程介绍", "课程安排", "评价"};

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused as it is; the tab_top layout's root must be a TextView
            // for the cast below.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabNames[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Positions 1 and 2 build a new fragment on each call, and position 1 also replaces
            // lessonListFragment. Position 0 reuses kFFragment so a description already delivered
            // in onCreate is kept. Any other position returns null.
            MosFragment mosFragment = null;
            if (position == 1) {
                lessonListFragment = new LessonListFragment();
                lessonListFragment.setid(getId(), LessonDetailActivity.this);
                mosFragment = lessonListFragment;
            } else if (position == 2) {
                GZHragment gzFragment = new GZHragment();
                mosFragment = gzFragment;
                gzFragment.setid(getId());
            } else if (position == 0) {
                if (kFFragment == null) {
                    kFFragment = new KFFragment();
                }
                mosFragment = kFFragment;
            }
            return mosFragment;
        }

    }


}
