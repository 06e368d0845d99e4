/*
 * Shows a swipeable series of full-screen guide images and then leads to the login screen.
 * onCreate only sets the layout. The window's first gain of focus measures the screen, finds the
 * pager, builds one page per entry of the launcher_page_icons array and hands the prepared views
 * to a simple adapter. Only the last page shows a button, whose click clears the first-start guide
 * flag and replaces this screen with CodeLoginActivity.
 */
package learn.net.netlearn.activity.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import java.util.ArrayList;

import learn.net.netlearn.R;
import learn.net.netlearn.activity.common.MosActivity;
import learn.net.netlearn.system.SystemPrefs;

public class VersionChangedPageActivity extends MosActivity implements View.OnClickListener{
	/**
	 * 显示版本更新提示页
	 */
	public static final int VERSION_REQUEST_CODE = 6;
	public static final int VERSION_RESULT_CODE = 7;
	/**
	 * Number of pages, equal to the icon array length; with zero entries no page and no button are
	 * shown.
	 */
	public int MAX_PAGES ;
	private ViewPager viewPager;
	private ArrayList<View> pageViews;
	private int statusBarHeight;
	private float screemWidth;
	private float screenHight;
	/**
	 * Limits the setup in onWindowFocusChanged to the first focus gain; later gains, such as
	 * returning from another window, would otherwise rebuild every page.
	 */
	private boolean firstInit=true;
	/**
	 * The context must be an Activity, or the cast throws ClassCastException.
	 */
	public static void open(Context context) {
		Activity activity=(Activity)context;
		activity.startActivity(new Intent(context, VersionChangedPageActivity.class));
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus && firstInit){
			firstInit=false;
			Rect frame=new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
			// The top of the visible frame is taken as the status bar height and subtracted from
			// the display height, so screenHight covers only the area below it.
			statusBarHeight=frame.top;
			WindowManager manager = getWindowManager();
			screemWidth = manager.getDefaultDisplay().getWidth();
			screenHight = manager.getDefaultDisplay().getHeight();
			screenHight -= statusBarHeight;
			// initViews must run first, since navigationShow sets the adapter on the pager it
			// finds.
			initViews();
			navigationShow();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.NotMosActivityTheme);
		setContentView(R.layout.activity_version_change);
	}

	@Override
	protected boolean isOpenSubHandler() {
		return false;
	}

	private void initViews() {
		if (getIntent() != null) {
			viewPager =(ViewPager)findViewById(R.id.pager);
		}
	}
	
	@SuppressLint("InflateParams")
	private void navigationShow() {
		// 将要分页显示的View装入数组中
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		LayoutInflater inflater=this.getLayoutInflater();
		float scalePara=screemWidth/screenHight;
		pageViews = new ArrayList<View>();
		TypedArray launcher_page_icons = getResources().obtainTypedArray(R.array.launcher_page_icons);
		MAX_PAGES = launcher_page_icons.length();
		// Pages follow array order; with three icons, pages 0 and 1 show only an image and page 2
		// also shows the button.
		for(int i=0;i<MAX_PAGES;i++){
			ViewGroup page=(ViewGroup) inflater.inflate(R.layout.page_item, null);
			ImageView imageView=(ImageView) page.findViewById(R.id.iv_main);
			imageView.setScaleType(ScaleType.FIT_XY);
			imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(),launcher_page_icons.getResourceId(i, 0)));
			if(i==MAX_PAGES-1){
				ImageView btn = (ImageView) page.findViewById(R.id.i_know_tv);
				btn.setVisibility(View.VISIBLE);
				btn.setOnClickListener(this);
			}
			pageViews.add(i, page);
		}
		// The TypedArray is read inside the loop, so it can be recycled only after the loop.
		launcher_page_icons.recycle();
		viewPager.setAdapter(new MyAdapter());
	}

	/**
	 * Pages are built up front, so the adapter only attaches and detaches existing views. Each
	 * view is its own page key, which is why isViewFromObject compares by identity.
	 */
	class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The removed view stays in pageViews, so instantiateItem can add the same view again
			// when the page comes back into range.
			container.removeView(pageViews.get(position));
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			super.finishUpdate(container);
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return super.getPageTitle(position);
		}


		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pageViews.get(position));
			return pageViews.get(position);
		}

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(pageViews != null){
			pageViews.clear();
			pageViews = null;
		}
		finish();
	}

	private void goToLoginScreen() {
		startActivity(new Intent(this, CodeLoginActivity.class));
		finish();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.i_know_tv:
			closeAnd2LoginActivity();
			break;
		default:
			break;
		}
	}
	
	private void closeAnd2LoginActivity() {
		// The guide flag is set to false before leaving. goToLoginScreen then starts
		// CodeLoginActivity and finishes this activity, so going back from login does not return
		// here.
		SystemPrefs.setFirstStartGuide(this, false);
		goToLoginScreen();
	}
}
