/*
 * Builds the home screen as a lesson list whose header holds a banner pager, a category grid
 * pager, three featured lesson images, a grid of more lessons, a search bar and a teacher image.
 * initData inflates the header, wires its views and the banner component, attaches the list
 * adapter and calls init. init sends three requests, for banners, lessons and categories, and each
 * callback refills only its own list and view. setlessonMoreData splits the lesson response among
 * the featured images, the grid and the list. onVisible repeats init after the first visit, and
 * banner auto-play runs between onStart and onStop.
 */
package learn.net.netlearn.activity.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import learn.net.netlearn.R;
import learn.net.netlearn.activity.SearchActivity;
import learn.net.netlearn.activity.common.MosFragment;
import learn.net.netlearn.activity.common.WebActivity;
import learn.net.netlearn.activity.me.ClassBActivity;
import learn.net.netlearn.activity.me.LessonDetailActivity;
import learn.net.netlearn.netBean.homebean.BannersBean;
import learn.net.netlearn.netBean.homebean.ClassABean;
import learn.net.netlearn.netBean.homebean.LessonBean;
import learn.net.netlearn.network.JsonCallBackWrapper;
import learn.net.netlearn.network.RequestPackage;
import learn.net.netlearn.system.ServerIPConfig;
import learn.net.netlearn.utils.ACache;
import learn.net.netlearn.utils.FLog;
import learn.net.netlearn.utils.GlideUtil;
import learn.net.netlearn.utils.GsonUtils;
import learn.net.netlearn.utils.UIUtils;
import learn.net.netlearn.widget.gridviewpager.GridItemClickListener;
import learn.net.netlearn.widget.gridviewpager.GridItemLongClickListener;
import learn.net.netlearn.widget.gridviewpager.GridViewPager;
import learn.net.netlearn.widget.gridviewpager.HomeMoreGridViewAdapter;
import learn.net.netlearn.widget.loadmoreview.ListView;
import learn.net.netlearn.widget.loadmoreview.LoadMoreFooter;
import learn.net.netlearn.widget.viewpager.view.indicator.BannerComponent;
import learn.net.netlearn.widget.viewpager.view.indicator.FixedIndicatorView;
import learn.net.netlearn.widget.viewpager.view.indicator.IndicatorViewPager;


public class HomeFragment extends MosFragment implements View.OnClickListener, LoadMoreFooter.OnLoadMoreListener {
    ImageView moreImage1;
    ImageView moreImage2;
    ImageView moreImage3;
    TextView moreLesson;
    GridView gridview;
    /**
     * Only the list is bound by ButterKnife. The other views live in the header and are looked up
     * in initHeadView.
     */
    @BindView(R.id.airport_rmsp_listview)
    ListView airportRmspListview;
    private AirportRMSPAdapter airportInfoAdapter;
    private LoadMoreFooter loadMoreFooter;
    /**
     * Set by setlessonMoreData and kept across reloads. A reload with fewer lessons hides an image
     * but does not clear that image's bean.
     */
    private LessonBean moreImage1Bean;
    private LessonBean moreImage2Bean;
    private LessonBean moreImage3Bean;
    ViewPager bannerViewPager;
    FixedIndicatorView bannerIndicator;
    LinearLayout etSs;
    GridViewPager mGridViewPager;
    private ImageView imageTeacher;
    /**
     * Set in initData and used by the banner adapter to inflate tab views.
     */
    private LayoutInflater inflate;
    Unbinder unbinder;


    private String mitem[] = {"医学培训", "IT培训", "外语培训", "少儿培训", "岗位培训", "学历教育", "资格认证", "艺术培训",
            "医学培训", "IT培训", "外语培训", "少儿培训", "岗位培训", "学历教育", "资格认证", "艺术培训",
    };

    private int[] images = {R.drawable.yxpx,
            R.drawable.itpx,
            R.drawable.wypx,
            R.drawable.rtpx,
            R.drawable.gwpx,
            R.drawable.xljy,
            R.drawable.zgrz,
            R.drawable.yspx,
            R.drawable.yxpx,
            R.drawable.itpx,
            R.drawable.wypx,
            R.drawable.rtpx,
            R.drawable.gwpx,
            R.drawable.xljy,
            R.drawable.zgrz,
            R.drawable.yspx,};


    /**
     * Backs AirportRMSPAdapter. It only receives the lessons left over after the featured images
     * and the grid have taken theirs.
     */
    private ArrayList<LessonBean> lessonBeans = new ArrayList<>();
    /**
     * Backs the banner adapter; getViewForPage and its click handler read it by position.
     */
    private ArrayList<BannersBean> bannersBeans = new ArrayList<>();
    /**
     * Passed to mGridViewPager.init after each category response.
     */
    private ArrayList<ClassABean> classABeans = new ArrayList<>();


    private BannerComponent bannerComponent;

    private int currentPage;

    @Override
    protected boolean isDarkMode() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {


    }

    /**
     * Each request's callback updates only its own list and views, so the three requests do not
     * depend on one another.
     */
    public void init() {
        getBanners();
        getcscd();

        getclassa();

    }

    private void getclassa() {
        // needDialog is read when the request is made. It is true for the load from initData and
        // false for reloads from onVisible.
        RequestPackage.AccountPackage.getclassa(mContext, new JsonCallBackWrapper(HomeFragment.this, needDialog) {
            @Override
            public void onSuccess(String result) {
                FLog.e(result);
                Type type = new TypeToken<ArrayList<ClassABean>>() {
                }.getType();

                classABeans.clear();
                // An empty body parses to null and leaves no categories.
                ArrayList<ClassABean> classAs = GsonUtils.fromJson(result, type);
                if (classAs != null) {
                    classABeans.addAll(classAs);
                }
                // The pager is reconfigured on every response. A category tap opens ClassBActivity
                // with the tapped name, and a long press only logs the page index and name.
                mGridViewPager.setPageSize(8)
                        .setGridItemClickListener(new GridItemClickListener() {
                            @Override
                            public void click(int pageIndex, int position, String name) {
                                ClassBActivity.start(mContext,name);
                            }
                        })
                        .setGridItemLongClickListener(new GridItemLongClickListener() {
                            @Override
                            public void click(int pageIndex, int position, String name) {
                                Log.d("456", pageIndex + "/" + name);
                            }
                        })
                        .init(classABeans);

            }
        });
    }

    private void getcscd() {
        RequestPackage.AccountPackage.getcscd(mContext, new JsonCallBackWrapper(HomeFragment.this, needDialog) {
            @Override
            public void onSuccess(String result) {
                FLog.e(result);
                Type type = new TypeToken<ArrayList<LessonBean>>() {
                }.getType();

                // The field is emptied first. setlessonMoreData refills it only when at least
                // eight lessons arrive, so shorter responses leave the list with no rows.
                lessonBeans.clear();

                // A null result is passed on as is, and setlessonMoreData then hides the featured
                // images and the grid.
                ArrayList<LessonBean> lessonMoreBeans = GsonUtils.fromJson(result, type);
                setlessonMoreData(lessonMoreBeans);
                airportInfoAdapter.notifyDataSetChanged();


            }
        });

    }


    private void getBanners() {
        RequestPackage.AccountPackage.getadv(mContext, new JsonCallBackWrapper(HomeFragment.this, needDialog) {
            @Override
            public void onSuccess(String result) {
                FLog.e(result);
                // An empty body keeps the banners already loaded. Any other body replaces them
                // wholesale.
                if (!TextUtils.isEmpty(result)) {
                    Type type = new TypeToken<ArrayList<BannersBean>>() {
                    }.getType();
                    bannersBeans.clear();
                    bannersBeans.addAll(GsonUtils.fromJson(result, type));

                    // adapter here is the banner pager adapter defined below, not the lesson list
                    // adapter.
                    adapter.notifyDataSetChanged();
                }


            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();

        // Auto-play starts here and stops in onStop, so it runs only while the fragment is
        // started.
        bannerComponent.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();

        bannerComponent.stopAutoPlay();
    }

    @Override
    protected void initData() {


        inflate = LayoutInflater.from(mContext);

        // Inflated without a parent; it is attached as the list header further down.
        View headView = inflate.inflate(R.layout.found_head_view, null, false);
        // Must run before the banner setup, because it assigns bannerViewPager and
        // bannerIndicator.
        initHeadView(headView);
        // Keeps two banner pages on each side of the current one alive.
        bannerViewPager.setOffscreenPageLimit(2);
        bannerComponent = new BannerComponent(bannerIndicator, bannerViewPager, false);
        // The banner pages come from adapter, which reads bannersBeans.
        bannerComponent.setAdapter(adapter);
        bannerComponent.setAutoPlayTime(2500);


        airportInfoAdapter = new AirportRMSPAdapter(mContext, lessonBeans);

        loadMoreFooter = new LoadMoreFooter(mContext, airportRmspListview, this);
        // The header is added to the list, and the lesson rows from airportInfoAdapter follow it.
        airportRmspListview.addHeaderView(headView);
        airportRmspListview.setAdapter(airportInfoAdapter);
        loadMoreFooter.setState(3);
        // Set before init so that the first round of requests passes true.
        needDialog = true;
        init();
    }

    private boolean needDialog = true;

    @Override
    protected void onVisible() {
        super.onVisible();
        // The first call after initData has set the flag only clears it. Every later call reloads
        // all three sections with needDialog false.
        if (needDialog) {
            needDialog = false;
        } else {
            init();
        }
    }


    private void initHeadView(View headView) {
        // These views belong to headView, not to the fragment layout, so they are found by id
        // here. Each clickable one routes to onClick.
        bannerViewPager = (ViewPager) headView.findViewById(R.id.banner_viewPager);
        bannerIndicator = (FixedIndicatorView) headView.findViewById(R.id.banner_indicator);
        mGridViewPager = (GridViewPager) headView.findViewById(R.id.mGridViewPager);
        moreLesson = (TextView) headView.findViewById(R.id.more_lesson);
        moreImage1 = (ImageView) headView.findViewById(R.id.more_image1);
        moreImage2 = (ImageView) headView.findViewById(R.id.more_image2);
        moreImage3 = (ImageView) headView.findViewById(R.id.more_image3);
        imageTeacher = (ImageView) headView.findViewById(R.id.image_teacher);
        gridview = (GridView) headView.findViewById(R.id.gridview);
        etSs = (LinearLayout) headView.findViewById(R.id.et_ss);

        etSs.setOnClickListener(this);
        moreImage1.setOnClickListener(this);
        moreImage2.setOnClickListener(this);
        moreImage3.setOnClickListener(this);
        moreLesson.setOnClickListener(this);
        imageTeacher.setOnClickListener(this);


    }


    /**
     * Splits a lesson response in order: the first three go to the featured images, the next four
     * to the grid, and any beyond the seventh to the list. The grid and the list are filled only
     * when at least eight lessons arrive. For example, eight lessons give three featured, four in
     * the grid and one list row, while seven fill only the featured images. The parameter shadows
     * the field and is shrunk by remove(0) as it goes.
     */
    private void setlessonMoreData(ArrayList<LessonBean> lessonBeans) {

        if (lessonBeans != null && !lessonBeans.isEmpty()) {
            // Sections hidden by an earlier, shorter list show again.
            moreImage1.setVisibility(View.VISIBLE);
            moreImage2.setVisibility(View.VISIBLE);
            moreImage3.setVisibility(View.VISIBLE);
            gridview.setVisibility(View.VISIBLE);
            moreImage1Bean = lessonBeans.get(0);
            String hot1coursename = moreImage1Bean.getCoursename();
            GlideUtil.loadCornersImage(mContext, moreImage1, ServerIPConfig.getUrl(moreImage1Bean.getCourseimg()));
            // remove(0) moves the next lesson to index 0, so each following step reads get(0).
            lessonBeans.remove(0);
            if (lessonBeans.isEmpty()) {
                moreImage2.setVisibility(View.GONE);
                moreImage3.setVisibility(View.GONE);
            } else {
                moreImage2Bean = lessonBeans.get(0);
                String hot2coursename = moreImage2Bean.getCoursename();
                GlideUtil.loadCornersImage(mContext, moreImage2, ServerIPConfig.getUrl(moreImage2Bean.getCourseimg()));
                lessonBeans.remove(0);

                if (lessonBeans.isEmpty()) {
                    moreImage3.setVisibility(View.GONE);
                } else {
                    moreImage3Bean = lessonBeans.get(0);
                    String hot3coursename = moreImage3Bean.getCoursename();
                    // The three featured course names are cached under hot1 to hot3 only when at
                    // least three lessons arrive.
                    ACache.get(mContext).put("hot1",hot1coursename);
                    ACache.get(mContext).put("hot2",hot2coursename);
                    ACache.get(mContext).put("hot3",hot3coursename);

                    GlideUtil.loadCornersImage(mContext, moreImage3, ServerIPConfig.getUrl(moreImage3Bean.getCourseimg()));
                    lessonBeans.remove(0);
                    if (!lessonBeans.isEmpty()) {
                        // mData is final because the grid's click listener reads it to find the
                        // tapped lesson.
                        final ArrayList<LessonBean> mData = new ArrayList<>();
                        mData.add(lessonBeans.get(0));
                        lessonBeans.remove(0);
                        if (!lessonBeans.isEmpty()) {
                            mData.add(lessonBeans.get(0));
                            lessonBeans.remove(0);
                            if (!lessonBeans.isEmpty()) {
                                mData.add(lessonBeans.get(0));
                                lessonBeans.remove(0);
                                if (!lessonBeans.isEmpty()) {
                                    mData.add(lessonBeans.get(0));
                                    lessonBeans.remove(0);
                                    if (!lessonBeans.isEmpty()) {
                                        // Only the lessons left after the seven taken above reach
                                        // the list. The grid adapter and its listeners are set
                                        // only in this same branch.
                                        this.lessonBeans.addAll(lessonBeans);
                                        gridview.setAdapter(new HomeMoreGridViewAdapter(mContext, mData));
                                        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                LessonDetailActivity.start(mContext, GsonUtils.toJson(mData.get(position)));
                                            }
                                        });
                                        gridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                                            @Override
                                            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                                                // Returning true consumes the long press, so it does
                                                // nothing else.
                                                return true;
                                            }
                                        });

                                    }
                                }
                            }

                        }
                    }


                }

            }

        } else {
            // A null or empty response hides all four lesson sections.
            moreImage1.setVisibility(View.GONE);
            moreImage2.setVisibility(View.GONE);
            moreImage3.setVisibility(View.GONE);
            gridview.setVisibility(View.GONE);
        }


    }


    @Override
    public void onLoadMore() {
        loadMoreFooter.setState(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each case matches a header view that initHeadView gave this listener.
            case R.id.et_ss:
                SearchActivity.start(mContext);
                break;
            case R.id.more_image1:
                // Each featured image opens the lesson last assigned to it in setlessonMoreData,
                // once the lessons have arrived.
                if (moreImage1Bean != null) {
                    LessonDetailActivity.start(mContext, GsonUtils.toJson(moreImage1Bean));
                }

                break;
            case R.id.more_image2:
                if (moreImage2Bean != null) {
                    LessonDetailActivity.start(mContext, GsonUtils.toJson(moreImage2Bean));
                }
                break;
            case R.id.more_image3:
                if (moreImage3Bean != null) {
                    LessonDetailActivity.start(mContext, GsonUtils.toJson(moreImage3Bean));
                }
                break;
            case R.id.more_lesson:
                break;
            case R.id.image_teacher:
                // Opens a fixed web page with a fixed title in WebActivity.
                WebActivity.start(mContext,"http://www.learnsite.example/src/phone.html","入驻送豪礼");
                break;

        }
    }

    /**
     * Binds each LessonBean to a home_lesson_item row of the lesson list.
     */
    class AirportRMSPAdapter extends CommonAdapter<LessonBean> {

        public AirportRMSPAdapter(Context context, List<LessonBean> list) {
            super(context, R.layout.home_lesson_item, list);
        }

        @Override
        protected void convert(ViewHolder holder, final LessonBean item, final int position) {

            holder.setText(R.id.kcnj, item.getClassname1());
            holder.setText(R.id.title, item.getCoursename());
            holder.setText(R.id.tip_content, item.getTitle());

            GlideUtil.loadCircleImage((ImageView) holder.getView(R.id.image_head), ServerIPConfig.getUrl(item.getLecturerlog()), R.drawable.lesson_defaut_head, R.drawable.lesson_defaut_head, mContext);
            holder.setText(R.id.teacher, item.getLecturername());
            String purchaseprice = item.getPurchaseprice();
            // "Free" is decided by exact string match. "0", "0.0" and "0.00" show the free label,
            // while for example "12.5" shows "¥12.5".
            if ("0".equals(purchaseprice) || "0.0".equals(purchaseprice) || "0.00".equals(purchaseprice)) {
                holder.setText(R.id.price,"免费");
            } else {
                holder.setText(R.id.price, "¥" + item.getPurchaseprice());
            }
            // The sales figure is 50 plus a random 0 to 49, so it lies between 50 and 99. It is
            // drawn again each time the row is bound.
            Random random = new Random();
            int i = random.nextInt(50);
            holder.setText(R.id.count, "销量(" + (50 + i) + ")");
            TextView discountPrice = (TextView) holder.getView(R.id.discountprice);
            discountPrice.setText("¥" + item.getPrice());
            // The strike-through flag is OR'd into the existing paint flags, so the other flags
            // are kept.
            discountPrice.setPaintFlags(discountPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Set on every bind because rows are recycled; the listener captures the current item.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LessonDetailActivity.start(mContext, GsonUtils.toJson(item));
                }
            });
        }
    }


    /**
     * Supplies banner tabs and pages from bannersBeans, and getCount sets how many pages exist.
     */
    private IndicatorViewPager.IndicatorViewPagerAdapter adapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A tab view is inflated only when no recycled view is offered.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_guide, container, false);
            }
            return convertView;
        }

        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // A new page is a full-size ImageView. A recycled page is reused, with only its
                // image and click listener replaced.
                convertView = new ImageView(mContext);
                convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            final ImageView imageView = (ImageView) convertView;
            // Banner images use getImg directly, without ServerIPConfig.getUrl.
            GlideUtil.loadCornersImage(mContext, imageView, bannersBeans.get(position).getImg());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The value from getImgurl is sent as the course id to getcourescid. When it
                    // is empty, the tap does nothing.
                    String id = bannersBeans.get(position).getImgurl();

                    if (!TextUtils.isEmpty(id)) {
                        RequestPackage.AccountPackage.getcourescid(mContext, id, new JsonCallBackWrapper(HomeFragment.this, true) {
                            @Override
                            public void onSuccess(String result) {
                                // An empty body shows a message. Otherwise the first lesson of the
                                // parsed list is opened, and a null or empty list opens nothing.
                                if (TextUtils.isEmpty(result)) {
                                    UIUtils.showMessage(mContext, "暂无数据");
                                } else {
                                    Type type = new TypeToken<ArrayList<LessonBean>>() {
                                    }.getType();

                                    ArrayList<LessonBean> lessons = GsonUtils.fromJson(result, type);
                                    if (lessons != null && !lessons.isEmpty()) {
                                        LessonBean lessonBean = lessons.get(0);
                                        LessonDetailActivity.start(mContext, GsonUtils.toJson(lessonBean));
                                    }

                                }
                            }
                        });
                    }
                }
            });
            return convertView;
        }

        @Override
        public int getCount() {

            return bannersBeans == null ? 0 : bannersBeans.size();
        }
    };


}
