/*
 * Main screen that pairs a horizontal strip of category cells (a GridView inside a
 * HorizontalScrollView) with a ViewPager of eleven NineOneFragment pages. onCreate runs in a set
 * order: views and sizes first, then a background LoadRunnable thread, push, feedback and update
 * services, the category list, the grid adapter, the pages, the listeners and an optional cache
 * clear. items and selectedIndex are shared state that selectPage keeps in step with the pager, so
 * a swipe moves the highlighted cell and scrolls the strip. Back asks for confirmation before the
 * process exits.
 */
package com.galvelor.fashionablegirl;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.galvelor.fashionablegirl.adapter.ProductListAdapter2;
import com.galvelor.fashionablegirl.adapter.MyFragmentViewPagerAdapter;
import com.galvelor.fashionablegirl.cache.DataFileCache;
import com.galvelor.fashionablegirl.cache.NineRedFileCache;
import com.galvelor.fashionablegirl.data.ApiDataLoader;
import com.galvelor.fashionablegirl.data.ProductRepository;
import com.galvelor.fashionablegirl.myfragment.NineOneFragment;
import com.galvelor.fashionablegirl.util.ScreenUtil;
import com.galvelor.fashionablegirl.model.CategoryItem;
import com.galvelor.fashionablegirl.jpush.JPushHelper;

import java.util.ArrayList;
import java.util.List;

public class NineActivity extends FragmentActivity{
	ViewPager viewPager = null;//页卡内容
	private List<Fragment> fragments = null;//Fragment对象列表
	private MyFragmentViewPagerAdapter pageAdapter = null;

	private HorizontalScrollView scrollView = null;
	private GridView gridView = null;
	
	private List<CategoryItem> items = null;
	
	/**
	 * Index into both items and the pager. Every page index must have an entry in items, because
	 * selectPage reads items at that index.
	 */
	private int selectedIndex = 0;
	
	ProductListAdapter2 itemAdapter = null;
	
	/**
	 * The default is replaced in initViews by one sixth of the screen width. It sets the grid
	 * width and the strip's scroll offset.
	 */
	private int itemWidth = 70;
	/**
	 * Replaced in initViews by half the screen width. It builds the square layoutParams passed to
	 * every page.
	 */
	private int imageSize = 170;
	private LinearLayout.LayoutParams layoutParams = null;
	
	ImageView dianleButton = null;
	
	Boolean enabled = false;
	ApiDataLoader helper = new ApiDataLoader();
	
	Handler uiHandler = new UiHandler(this);
	
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_nine);
		
		initViews();
		
		new Thread(new LoadRunnable(this)).start();
		
		initServices();
		
		// loadItems must run before setupAdapter, because the adapter takes items. initViews must
		// run before initPages, because it builds layoutParams.
		loadItems();
		setupAdapter();
		initPages();
		bindListeners();
		
		// 缓存清理
		clearCacheIfNeeded();
	}
	
	private void clearCacheIfNeeded() {
		// 根据云端参数判断是否需要清理缓存
		com.umeng.analytics.MobclickAgent.updateOnlineConfig(this);
        String code = com.umeng.analytics.MobclickAgent.getConfigParams(this, "clear_cache");
        // Only the exact value "1" clears the caches; null or any other value leaves them in
        // place.
        if(code!=null  && "1".equals(code)){
        	DataFileCache dataFileCache = new DataFileCache(NineActivity.this);
    		NineRedFileCache nineRedFileCache = new NineRedFileCache(NineActivity.this);
    		dataFileCache.clear();
    		nineRedFileCache.clear();
        	Toast.makeText(this, "缓存太多，已清理！O(∩_∩)O", Toast.LENGTH_SHORT).show();
        }
	}
	
	private void initServices() {
		//初始化云端服务
		JPushHelper jpushHelper = new JPushHelper(this);
		// Tags are set on the helper before initJPush is called.
		jpushHelper.setTags(getResources().getString(R.string.version_name_tag));
		jpushHelper.initJPush();
		// 反馈
		new com.umeng.fb.FeedbackAgent(this).sync();
		com.umeng.update.UmengUpdateAgent.update(getParent());
	}
	
	private void bindListeners() {
		gridView.setOnItemClickListener(new GridItemClickListener(this));
		dianleButton.setOnClickListener(new DianleClickListener(this));
	}
	
	private void setupAdapter() {
		itemAdapter = new ProductListAdapter2(this, items);
		gridView.setAdapter(itemAdapter);
	}
	
	public class PageChangeListener implements ViewPager.OnPageChangeListener{
		@Override
		public void onPageScrollStateChanged(int state){
			
		}
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
			// do nothing
		}
		@Override
		public void onPageSelected(int position){
			selectPage(position);
		}
	}
	
	/**
	 * Clears the old cell's mark and marks the new one, then scrolls the strip to itemWidth*index.
	 * With a 1080 px screen, itemWidth is 180, so index 4 scrolls to x=720. notifyDataSetChanged
	 * redraws the grid so the highlight moves. An analytics event "nine" records the category
	 * name.
	 */
	void selectPage(int index) {
		items.get(selectedIndex).setSelected(0);
		selectedIndex = index;
		items.get(selectedIndex).setSelected(1);
		scrollView.smoothScrollTo(itemWidth*index, 0);
		itemAdapter.notifyDataSetChanged();
		
		com.umeng.analytics.MobclickAgent.onEvent(this,"nine",items.get(selectedIndex).getName());
	}
	
	private void loadItems() {
		ProductRepository categoryRepository = new ProductRepository();
		items = categoryRepository.getCategories();
		// Marks the first category as selected to match selectedIndex 0. This requires a non-empty
		// list.
		items.get(selectedIndex).setSelected(1);
	}

	
	private void initViews(){
		com.beyond.b.a(this, "YOUR_APP_KEY");
		viewPager = (ViewPager)findViewById(R.id.vPager);
		scrollView = (HorizontalScrollView)findViewById(R.id.hsv);
		gridView = (GridView)findViewById(R.id.gv);

		// The grid is eleven cells wide. On a 1080 px screen each cell is 180 px and the grid is
		// 1980 px, so about six cells show at once and the rest scroll.
		itemWidth = ScreenUtil.getScreenWidth()/6;
		ViewGroup.LayoutParams params = gridView.getLayoutParams();
		params.width = itemWidth*11;
		gridView.setLayoutParams(params);
		
		imageSize = ScreenUtil.getScreenWidth()/2;
		layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
		
		dianleButton = (ImageView)findViewById(R.id.dianle_bu);
	}

	/**
	 * 初始化页卡内容区
	 */
	private void initPages(){
		fragments = new ArrayList<Fragment>();
		
		// The first argument, 0 to 10, matches the pager position and the grid cell; the second
		// argument is 0 for every page.
		fragments.add(new NineOneFragment(0, 0, layoutParams));
		fragments.add(new NineOneFragment(1, 0, layoutParams));
		fragments.add(new NineOneFragment(2, 0, layoutParams));
		fragments.add(new NineOneFragment(3, 0, layoutParams));
		fragments.add(new NineOneFragment(4, 0, layoutParams));
		fragments.add(new NineOneFragment(5, 0, layoutParams));
		fragments.add(new NineOneFragment(6, 0, layoutParams));
		fragments.add(new NineOneFragment(7, 0, layoutParams));
		fragments.add(new NineOneFragment(8, 0, layoutParams));
		fragments.add(new NineOneFragment(9, 0, layoutParams));
		fragments.add(new NineOneFragment(10, 0, layoutParams));
		
		setupPager();
	}
	
	/**
	 * adapter, listener
	 */
	private void setupPager() {
		pageAdapter = new MyFragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pageAdapter);
		// Page 0 matches the initial selectedIndex of 0 and the marked first category.
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new PageChangeListener());
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Returning true consumes Back, so the activity is not finished here. "OK" ends the
		// process with System.exit(0), and "Cancel" only closes the dialog.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			new AlertDialog.Builder(NineActivity.this)
			.setTitle("退出 潮流女装？")
			.setMessage("您确定要退出 潮流女装 吗？")
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					System.exit(0);
				}
			})
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			})
			.show();
			return true;
		}
		else
			return super.onKeyDown(keyCode, event);
	}
	
	public void onResume(){
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
	public void onPause(){
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
}
