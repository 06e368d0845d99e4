/*
 * Shows category tabs whose titles come from a server request keyed by the "index" extra. Each tab
 * has a lesson fragment and a drop-down ListView of sub-categories. onCreate fetches the titles
 * and then the first title's children. Other tabs fetch their children on first page change or
 * tap. Fetched child lists are kept in srcMap and the chosen child in selectMap, both keyed by tab
 * position, and both are read again whenever a tab view or fragment is rebuilt. Picking a row in
 * the list hides it, stores the choice and reloads that tab's fragment.
 */
package learn.net.netlearn.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import learn.net.netlearn.R;
import learn.net.netlearn.activity.common.MosActivity;
import learn.net.netlearn.activity.lesson.ClassCLessonFragment;
import learn.net.netlearn.netBean.homebean.ClassABean;
import learn.net.netlearn.netBean.homebean.Label;
import learn.net.netlearn.network.JsonCallBackWrapper;
import learn.net.netlearn.network.RequestPackage;
import learn.net.netlearn.utils.FLog;
import learn.net.netlearn.utils.GsonUtils;
import learn.net.netlearn.widget.ListDropDownAdapter;
import learn.net.netlearn.widget.viewpager.view.indicator.IndicatorViewPager;
import learn.net.netlearn.widget.viewpager.view.indicator.ScrollIndicatorView;
import learn.net.netlearn.widget.viewpager.view.indicator.slidebar.ColorBar;
import learn.net.netlearn.widget.viewpager.view.indicator.transition.OnTransitionTextListener;

public class ClassBActivity extends MosActivity {
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.et_ss)
    LinearLayout etSs;
    @BindView(R.id.tabmain_indicator)
    ScrollIndicatorView tabmainIndicator;
    @BindView(R.id.tabmain_viewPager)
    ViewPager tabmainViewPager;
    @BindView(R.id.list)
    ListView list;
    /**
     * Holds the "index" extra that start puts in the intent; it is sent as the id of the first
     * request.
     */
    private String index;
    /**
     * The list order gives the tab positions, and each entry's id is the request parameter used to
     * fetch that tab's children.
     */
    private ArrayList<ClassABean> classABeans = new ArrayList<>();   //服务器获取到的标题
    private LayoutInflater inflate;
    private IndicatorViewPager indicatorViewPager;
    private MyAdapter myAdapter;
    /**
     * Position of the tab last shown; it starts at 0 to match the pager's first page, and the tab
     * click handler compares against it to tell a tap on the current tab from a switch.
     */
    int mtabIndex = 0;
    /**
     * Fragments are appended in getFragmentForPage, so every lookup checks size() > position
     * before get.
     */
    private ArrayList<ClassCLessonFragment> fragments = new ArrayList<>();
    /**
     * 这个key = 从服务器获取到的位置 value为对应列表选择的第几个
     */
    private HashMap<Integer, Integer> selectMap = new HashMap<>();
    /**
     * 主界面选中的第几个tab  下面listview显示的数据
     */
    private HashMap<Integer, ArrayList<ClassABean>> srcMap = new HashMap<>();
    /**
     * Created on the first opening of the drop-down and then reused through setData for whichever
     * tab opens the list.
     */
    private ListDropDownAdapter adapter;
    /**
     * Set true when a tap moves to another tab so showPopwindow opens the list instead of toggling
     * it; showPopwindow clears it again.
     */
    private boolean notTheSame;
    private Label selectLabel;
    private PopupWindow dropDownClient;

    /**
     * The title argument is stored under "index", which onCreate reads back and sends as the
     * request id.
     */
    public static void start(Context from, String title) {
        Intent intent = new Intent(from, ClassBActivity.class);
        intent.putExtra("index", title);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_b);
        ButterKnife.bind(this);
        index = getIntent().getStringExtra("index");
        // initView must run before the request, because the callbacks call
        // myAdapter.notifyDataSetChanged and myAdapter is created in initView.
        initView();
        //获取数据
        //先向服务器获取标题

        RequestPackage.AccountPackage.getclassb(mContext, "" + index, new JsonCallBackWrapper(this) {
            @Override
            public void onSuccess(String jsonData) {
                FLog.e(jsonData);
                if (!TextUtils.isEmpty(jsonData)) {
                    // The TypeToken keeps the generic element type so Gson builds ClassABean
                    // objects, not maps.
                    Type type = new TypeToken<ArrayList<ClassABean>>() {
                    }.getType();
                    // Clearing first makes a repeated response replace the tabs instead of
                    // appending to them.
                    classABeans.clear();
                    classABeans.addAll(GsonUtils.fromJson(jsonData, type));
                    // The tabs follow the titles, whether or not the first title's children come.
                    myAdapter.notifyDataSetChanged();
                    //再获取第一个标题下的数据
                    if (!classABeans.isEmpty()) {
                        RequestPackage.AccountPackage.getclassb(mContext, classABeans.get(0).getId(), new JsonCallBackWrapper(ClassBActivity.this, false) {
                            @Override
                            public void onSuccess(String jsonData) {
                                FLog.e(jsonData);
                                if (!TextUtils.isEmpty(jsonData)) {
                                    ArrayList<ClassABean> gsonbeans = GsonUtils.fromJson(jsonData, new TypeToken<ArrayList<ClassABean>>() {
                                    }.getType());
                                    // An empty result is not cached, so srcMap has no entry 0 and
                                    // a later page change or tap on tab 0 fetches it again.
                                    if (gsonbeans != null && !gsonbeans.isEmpty()) {
                                        //保存第一个标题的数据并刷新标签
                                        srcMap.put(0, gsonbeans);
                                        // The first child of tab 0 is preselected, so the rebuilt
                                        // tab view loads that child into fragment 0.
                                        selectMap.put(0, 0);
                                        // Notified again so tab 0 is rebuilt with its children.
                                        myAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });


    }

    /**
     * Styles the indicator, binds the pager to the adapter and installs the page-change listener
     * that loads or fetches each tab's children.
     */
    private void initView() {
        int select = getResources().getColor(R.color.dark_blue);
        int normal = getResources().getColor(R.color.login_title_color);
        // Selected titles use dark_blue at 14 * 1.2 = 16.8, others use login_title_color at 14.
        tabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(select, normal).setSize(14 * 1.2f, 14));
        tabmainIndicator.setScrollBar(new ColorBar(mContext, select, 5));
        tabmainIndicator.setSplitAuto(true);
        // The ViewPager keeps up to 20 pages on each side of the current one, so with up to 41
        // tabs no page is destroyed and rebuilt while swiping.
        tabmainViewPager.setOffscreenPageLimit(20);
        inflate = LayoutInflater.from(mContext);
        indicatorViewPager = new IndicatorViewPager(tabmainIndicator, tabmainViewPager);
        myAdapter = new MyAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(myAdapter);
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                list.setVisibility(View.GONE);  //滑动的时,将Listview设置成隐藏
                // A swipe moves the current tab too, so a later tap compares against it.
                mtabIndex = currentItem;
                // Cached case: no request, the fragment is reloaded from srcMap and selectMap.
                if (srcMap.get(currentItem) != null) {
                    if (fragments != null && !fragments.isEmpty() && fragments.size() > currentItem) {
                        ClassCLessonFragment f = fragments.get(currentItem);
                        if (f != null) {
                            // An empty cached list means an earlier fetch found no children, so
                            // the fragment is given null.
                            if (srcMap.get(currentItem).isEmpty()) {
                                f.loadingData(null, false);
                            } else if (selectMap.get(currentItem) != null) {
                                // The stored choice is reused; for example, if row 3 was picked on
                                // tab 2, child 3 of tab 2 is loaded again.
                                f.loadingData(srcMap.get(currentItem).get(selectMap.get(currentItem)), false);
                            } else {
                                f.loadingData(srcMap.get(currentItem).get(0), false);
                            }
                        }
                    }
                } else {
                    //此时srcMap 没有当前数据
                    RequestPackage.AccountPackage.getclassb(mContext, classABeans.get(currentItem).getId(),
                            new JsonCallBackWrapper(ClassBActivity.this, false) {
                                @Override
                                public void onSuccess(String jsonData) {
                                    FLog.e(jsonData);
                                    if (TextUtils.isEmpty(jsonData)) {    //没有数据的时候 listview 不显示
                                        if (fragments != null && !fragments.isEmpty() && fragments.size() > currentItem) {
                                            ClassCLessonFragment f = fragments.get(currentItem);
                                            f.loadingData(null, false);
                                        }
                                        // Caching an empty list marks the tab as fetched, so later
                                        // page changes take the cached branch and skip the
                                        // request.
                                        srcMap.put(currentItem, new ArrayList<>());
                                        selectMap.put(currentItem, 0);
                                        list.setVisibility(View.GONE);
                                    } else {
                                        ArrayList<ClassABean> children = GsonUtils.fromJson(jsonData, new TypeToken<ArrayList<ClassABean>>() {
                                        }.getType());
                                        srcMap.put(currentItem, children);
                                        selectMap.put(currentItem, 0);
                                        if (children == null || children.isEmpty()) {
                                            if (fragments != null && !fragments.isEmpty() && fragments.size() > currentItem) {
                                                ClassCLessonFragment f = fragments.get(currentItem);
                                                f.loadingData(null, false);
                                            }
                                            // A null parse result is replaced by an empty list, so
                                            // later isEmpty checks on srcMap entries never see
                                            // null.
                                            srcMap.put(currentItem, new ArrayList<>());
                                            selectMap.put(currentItem, 0);
                                            list.setVisibility(View.GONE);
                                            return;
                                        }
                                        if (fragments != null && !fragments.isEmpty() && fragments.size() > currentItem) {
                                            ClassCLessonFragment f = fragments.get(currentItem);
                                            // A swipe loads the first child but does not open the
                                            // drop-down; only a tap does.
                                            f.loadingData(children.get(0), false);
                                        }
                                    }
                                }
                            });
                }
            }
        });
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        // Transparent so the layout's own header color shows under the status bar.
        return Color.TRANSPARENT;
    }

    @OnClick(R.id.image_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Builds one tab and one fragment per entry of classABeans, and wires each tab's tap to
     * fetching children and opening the drop-down.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return classABeans.size();
        }


        @Override
        public View getViewForTab(final int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            final TextView textView = (TextView) convertView;
            textView.setPadding(10, 0, 10, 0);
            ClassABean item = classABeans.get(position);
            if (item != null) {
                textView.setText(item.getClassnamech());
            }
            //没有选中时的情况
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ClassBActivity.this.mContext.getResources().getDrawable(R.drawable.xl), null);
            // This is how the first notify after tab 0's children arrive feeds them into fragment
            // 0.
            if (srcMap.get(position) != null && !srcMap.get(position).isEmpty()) {
                if (fragments != null && !fragments.isEmpty() && fragments.size() > position) {
                    ClassCLessonFragment f = fragments.get(position);
                    if (f != null) {
                        if (selectMap.get(position) != null) {
                            f.loadingData(srcMap.get(position).get(selectMap.get(position)), false);
                        } else {
                            f.loadingData(srcMap.get(position).get(0), false);
                        }
                    }
                }
            }

            //选中的情况
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping another tab moves the pager there and records it; tapping the
                    // current tab leaves notTheSame false so the list toggles.
                    if (mtabIndex != position) {
                        notTheSame = true;
                        indicatorViewPager.setCurrentItem(position, true);
                        mtabIndex = position;
                        tabmainIndicator.setOtherItemDrawable(position);
                    }
                    final ArrayList<ClassABean> datas = srcMap.get(position);      //考試類型列表
                    // A null or empty entry is fetched again, so a tab with no children sends a
                    // request on every tap.
                    if (datas == null || datas.isEmpty()) {
                        RequestPackage.AccountPackage.getclassb(mContext, classABeans.get(position).getId(),
                                new JsonCallBackWrapper(ClassBActivity.this, false) {
                                    @Override
                                    public void onSuccess(String jsonData) {
                                        FLog.e(jsonData);
                                        if (TextUtils.isEmpty(jsonData)) {
                                            if (fragments != null && !fragments.isEmpty() && fragments.size() > position) {
                                                ClassCLessonFragment f = fragments.get(position);
                                                f.loadingData(null, false);
                                            }
                                            srcMap.put(position, new ArrayList<>());
                                            selectMap.put(position, 0);
                                            tabmainIndicator.setCurrentItemDrawable(position, mContext.getResources().getDrawable(R.drawable.xl));
                                            list.setVisibility(View.GONE);
                                        } else {
                                            ArrayList<ClassABean> children = GsonUtils.fromJson(jsonData, new TypeToken<ArrayList<ClassABean>>() {
                                            }.getType());
                                            // Stored before the empty check; an empty or null
                                            // result is then overwritten with an empty list below.
                                            srcMap.put(position, children);
                                            selectMap.put(position, 0);
                                            if (children == null || children.isEmpty()) {
                                                if (fragments != null && !fragments.isEmpty() && fragments.size() > position) {
                                                    ClassCLessonFragment f = fragments.get(position);
                                                    f.loadingData(null, false);
                                                }
                                                srcMap.put(position, new ArrayList<>());
                                                selectMap.put(position, 0);
                                                tabmainIndicator.setCurrentItemDrawable(position, mContext.getResources().getDrawable(R.drawable.xl));
                                                list.setVisibility(View.GONE);
                                                return;
                                            }
                                            if (fragments != null && !fragments.isEmpty() && fragments.size() > position) {
                                                ClassCLessonFragment f = fragments.get(position);
                                                f.loadingData(children.get(0), false);
                                            }
                                            // Unlike a swipe, a tap opens the drop-down once the
                                            // children arrive.
                                            showPopwindow(children, position);                           //考试子类型列表
                                        }
                                    }
                                });

                    } else {

                        // Children are already cached, so the drop-down opens or toggles without a
                        // request.
                        showPopwindow(datas, position);                           //考试子类型列表

                    }
                }
            });

            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Every call makes a new fragment and preloads it with the cached selection when one
            // exists.
            ClassCLessonFragment f = new ClassCLessonFragment();
            if (srcMap.get(position) != null && !srcMap.get(position).isEmpty() && f != null) {
                if (selectMap.get(position) != null) {
                    f.loadingData(srcMap.get(position).get(selectMap.get(position)), false);
                } else {
                    f.loadingData(srcMap.get(position).get(0), false);
                }
            }
            // Appended in creation order; the code reads fragments.get(position), so index and tab
            // position must match.
            fragments.add(f);
            return f;
        }

        /**
         * Decides whether the drop-down shows for this tab, then fills it with datas and the tab's
         * stored row.
         */
        private void showPopwindow(final ArrayList<ClassABean> datas, final int position) {
            //本界面 listview默认隐藏
            int visibility = list.getVisibility();
            if (datas == null || datas.isEmpty()) {
                list.setVisibility(View.GONE);
                tabmainIndicator.setCurrentItemDrawable(position, mContext.getResources().getDrawable(R.drawable.xl));
                selectMap.put(position, 0);
                fragments.get(position).loadingData(datas.get(0), true);
                return;
            } else if (datas.size() == 1) {
                list.setVisibility(View.GONE);
                tabmainIndicator.setCurrentItemDrawable(position, mContext.getResources().getDrawable(R.drawable.xl));
                selectMap.put(position, 0);
                fragments.get(position).loadingData(datas.get(0), true);
                return;
            } else {
                // After a tab switch the list always opens with the sh drawable.
                if (notTheSame) {
                    list.setVisibility(View.VISIBLE);
                    tabmainIndicator.setCurrentItemDrawable(position, mContext.getResources().getDrawable(R.drawable.sh));
                } else {
                    //如果是点击的 开启
                    tabmainIndicator.setCurrentItemDrawable(position, visibility == View.GONE ? mContext.getResources().getDrawable(R.drawable.sh) : mContext.getResources().getDrawable(R.drawable.xl));
                    list.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
                }
                // Cleared so the next tap on this tab toggles.
                notTheSame = false;
            }
            // A closed list needs no data or listener.
            if (list.getVisibility() == View.GONE) {
                return;
            }
            if (adapter != null && list != null) {
                // The shared adapter takes this tab's children and stored row, with 0 when no row
                // was stored.
                adapter.setData(datas, selectMap.get(position) != null ? selectMap.get(position) : 0);     //适配器的设置
            } else {
                // The first opening builds the adapter and sets single-choice mode with the stored
                // row checked.
                adapter = new ListDropDownAdapter(mContext, datas, selectMap.get(position) == null ? 0 : selectMap.get(position));
                list.setCacheColorHint(Color.TRANSPARENT);
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                list.setAdapter(adapter);
                list.setItemChecked(selectMap.get(position) != null ? selectMap.get(position) : 0, true);
            }
            //点击回调使用当前标签的数据
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Picking row i closes the list, restores xl, stores i so swipes and rebuilds
                    // reload it, and loads child i into this tab's fragment; for example, picking
                    // row 2 stores selectMap[position] = 2.
                    list.setVisibility(View.GONE);
                    tabmainIndicator.setCurrentItemDrawable(position, mContext.getResources().getDrawable(R.drawable.xl));
                    selectMap.put(position, i);
                    fragments.get(position).loadingData(datas.get(i), true);
                }
            });
        }
    }
}
