/*
 * Shows eleven product pages in a ViewPager, with a horizontally scrolling strip of category tabs
 * kept in step with it. Categories come from ProductRepository and carry a selected flag.
 * selectTab moves that flag from the old index to the new one, scrolls the strip and refreshes the
 * tab adapter. Paging calls selectTab through MyOnPageChangeListener2, and selectTab is
 * package-private so other classes in this package can call it too. findViews runs first because
 * it computes the tab width and the page layout params used by the later steps.
 */
package com.galvelor.fashionablegirl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galvelor.fashionablegirl.adapter.MyFragmentViewPagerAdapter;
import com.galvelor.fashionablegirl.adapter.ProductListAdapter2;
import com.galvelor.fashionablegirl.data.ProductRepository;
import com.galvelor.fashionablegirl.model.CategoryItem;
import com.galvelor.fashionablegirl.util.ScreenUtil;
import com.galvelor.fashionablegirl.myactivity.BasicFragmentActivity;
import com.galvelor.fashionablegirl.myfragment.NineOneFragment;

import java.util.ArrayList;
import java.util.List;

public class ValueActivity extends BasicFragmentActivity
{
	private ImageView backButton = null;//返回按钮

	ViewPager viewPager = null;//分页
	private List<Fragment> fragments = null;//页面列表
	private MyFragmentViewPagerAdapter pagerAdapter = null;//适配器（分页适配器）
	
	private HorizontalScrollView tabScroll = null;//水平滚动布局
	private GridView tabGrid = null;//标签网格
	private List<CategoryItem> tabItems = null;//分类目录
	/**
	 * Index of the tab whose flag is 1; every other tab should be 0.
	 */
	private int selectedIndex = 0;//被选中的索引0
	
	ProductListAdapter2 tabAdapter = null;//适配器2（表格控制器）
	/**
	 * Holds only until findViews replaces it with a sixth of the screen width.
	 */
	private int tabWidth = 70;//标签的宽度
	private LinearLayout.LayoutParams fragmentParams = null;//界面布局主要用于适配
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_value);
		PushAgent.getInstance(getApplicationContext()).onAppStart();//友盟推送
		
		//获取控件实例
		findViews();
		//加载分类标签
		loadTabs();
		//设置标签适配器
		setupTabAdapter();
		
		//设置Fragments也就是页面实际显示的内容，有N个Fragment就有N个页面
		setupFragments();
		//绑定单击监听事件
		bindClickListeners();
	}

	/**
	 * 单击事件绑定
	 */
	private void bindClickListeners()
	{
		//定义标签网格点击事件
		tabGrid.setOnItemClickListener(new ValueItemClickListener(this));
		
		//返回按钮
		backButton.setOnClickListener(new ValueCloseListener(this));
	}

	/**
	 * 设置标签适配器
	 */
	private void setupTabAdapter()
	{
		tabAdapter = new ProductListAdapter2(this, tabItems);
		tabGrid.setAdapter(tabAdapter);
	}

	/**
	 * 选中标签
	 * @param tabId
	 */
	void selectTab(int tabId)
	{
		// Clears the old tab before storing the new index; reversing the two steps would leave the
		// old tab flagged. tabId must be a valid index into tabItems.
		tabItems.get(selectedIndex).setSelected(0);
		
		selectedIndex = tabId;
		tabItems.get(selectedIndex).setSelected(1);
		// Scrolls the chosen tab to the left edge. On a 1080 px screen each tab is 180 px, so tab
		// 3 scrolls to x = 540.
		tabScroll.smoothScrollTo(tabWidth*tabId, 0);
		tabAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 加载标签
	 */
	private void loadTabs()
	{
		ProductRepository categoryRepository = new ProductRepository();
		tabItems = categoryRepository.getCategories();
		// Assumes the repository returns at least one category. Index 0 starts selected to match
		// page 0.
		tabItems.get(selectedIndex).setSelected(1);//选中第一个
	}

	/**
	 * 控件实例
	 */
	private void findViews()
	{
		backButton = (ImageView) findViewById(R.id.back);
		viewPager = (ViewPager) findViewById(R.id.vPager2);
		tabScroll = (HorizontalScrollView) findViewById(R.id.hsv2);
		tabGrid = (GridView) findViewById(R.id.gv2);
		
		tabWidth = ScreenUtil.getScreenWidth()/6;
		
		ViewGroup.LayoutParams layoutParams = tabGrid.getLayoutParams();
		// Wide enough for eleven tabs, one per page. At 180 px each this gives a 1980 px grid,
		// wider than the screen, so the scroll view has room to scroll.
		layoutParams.width = tabWidth * 11;
		tabGrid.setLayoutParams(layoutParams);
		
		// Square tiles half the screen wide, for example 540 by 540 px on a 1080 px screen, shared
		// by every page fragment.
		fragmentParams = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth()/2, ScreenUtil.getScreenWidth()/2);
	}
	
	
	/**
	 * 初始化Fragments--页面实际显示的内容，有N个Fragment就有N个页面
	 */
	private void setupFragments()
	{
		//Fragment类似窗口，需要单独设置它的布局。
		fragments = new ArrayList<Fragment>();
		// Page index i must line up with category i, because onPageSelected passes the page
		// position straight to selectTab. There must therefore be at least eleven categories.
		fragments.add(new NineOneFragment(0,2,fragmentParams));
		fragments.add(new NineOneFragment(1,2,fragmentParams));
		fragments.add(new NineOneFragment(2,2,fragmentParams));
		fragments.add(new NineOneFragment(3,2,fragmentParams));
		fragments.add(new NineOneFragment(4,2,fragmentParams));
		fragments.add(new NineOneFragment(5,2,fragmentParams));
		fragments.add(new NineOneFragment(6,2,fragmentParams));
		fragments.add(new NineOneFragment(7,2,fragmentParams));
		fragments.add(new NineOneFragment(8,2,fragmentParams));
		fragments.add(new NineOneFragment(9,2,fragmentParams));
		fragments.add(new NineOneFragment(10,2,fragmentParams));
	
		//设置分页适配器
		setupPager();
	}
	
	
	/**
	 * 设置分页适配器
	 */
	private void setupPager()
	{
		pagerAdapter = new MyFragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		// Set before the listener is attached, so no selection callback fires for page 0; loadTabs
		// has already flagged tab 0.
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener2());
	}
	
	/**
	 * 页面变化监听者
	 * 
	 */
	public class MyOnPageChangeListener2 implements ViewPager.OnPageChangeListener 
	{
		@Override
		public void onPageScrollStateChanged(int arg0){}
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2){}
		@Override
		public void onPageSelected(int position) 
		{
			selectTab(position);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
			MobclickAgent.onPageStart("超值界面");
	}

	@Override
	public void onPause()
	{
		super.onPause();
			MobclickAgent.onPageEnd("超值界面");
	}
}
