/*
 * Hosts two fragment pages, a store list and a top list, in a ViewPager with two text tabs above
 * it. Swiping runs MyOnPageChangeListener, which records the page in selectedTab and swaps text
 * colour, size and background between the tabs. Tab clicks and the top button go to listener
 * classes that receive this activity. The back key is intercepted to switch the shared tab host,
 * radio group and sliding menu held by ScreenUtil, instead of closing the screen.
 */
package com.galvelor.fashionablegirl;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galvelor.fashionablegirl.adapter.MyFragmentViewPagerAdapter;
import com.galvelor.fashionablegirl.myactivity.BasicFragmentActivity;
import com.galvelor.fashionablegirl.myfragment.DiscountStoreFragment;
import com.galvelor.fashionablegirl.myfragment.DiscountTopFragment;
import com.galvelor.fashionablegirl.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscountActivity extends BasicFragmentActivity {
	private ImageView topButton=null;
	TextView tab0=null;
	TextView tab1=null;
	//包装ViewPager和Fragment
	ViewPager pager=null;
	
	private List<Fragment> fragments=null;
	private MyFragmentViewPagerAdapter pagerAdapter=null;
	
	int selectedTab=0;
	DiscountStoreFragment storeFragment=null;
	DiscountTopFragment topFragment=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discount);
		
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		findViews();//获取界面组件
		initFragments();//设置ViewPager
		bindListeners();//设置监听器
		
		
	}
	
	private void findViews(){
		topButton=(ImageView)findViewById(R.id.cr);
		tab0 = (TextView) findViewById(R.id.tv0);
		tab1 = (TextView) findViewById(R.id.tv1);
		pager =(ViewPager)findViewById(R.id.vPager);
		
	}
	private void initFragments(){
		fragments=new ArrayList<Fragment>();
		storeFragment=new DiscountStoreFragment();
		topFragment=new DiscountTopFragment();
		// The order of this list sets the page indices: the store fragment is page 0 and the top
		// fragment is page 1.
		fragments.add(storeFragment);
		fragments.add(topFragment);
		setupPager();
	}
	private void setupPager(){
		pagerAdapter=new MyFragmentViewPagerAdapter(
				getSupportFragmentManager(), fragments);
		pager.setAdapter(pagerAdapter);
		//要显示的页
		pager.setCurrentItem(0);
		//监听页面切换
		pager.setOnPageChangeListener(new MyOnPageChangeListener());
	}
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			// Any position other than 0 is treated as tab 1, which matches the two pages in the
			// adapter. Example: swiping to position 1 sets selectedTab to 1. tab1 becomes 16sp
			// with the selected colour and background 02, and tab0 returns to 14sp with background
			// 01.
			if (position == 0) {
				selectedTab=0;
				tab0.setTextColor(Color.parseColor(ScreenUtil.getSelectedTabColor()));
				tab0.setTextSize(16);
				tab0.setBackgroundResource(R.drawable.discount_store_bg_02);
				tab1.setTextColor(Color.parseColor(ScreenUtil.getNormalTabColor()));
				tab1.setTextSize(14);
				tab1.setBackgroundResource(R.drawable.discount_store_bg_01);
			} else{
				selectedTab=1;
				tab1.setTextColor(Color.parseColor(ScreenUtil.getSelectedTabColor()));
				tab1.setTextSize(16);
				tab1.setBackgroundResource(R.drawable.discount_store_bg_02);
				tab0.setTextColor(Color.parseColor(ScreenUtil.getNormalTabColor()));
				tab0.setTextSize(14);
				tab0.setBackgroundResource(R.drawable.discount_store_bg_01);
			} 
		}
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {}

		@Override
		public void onPageScrollStateChanged(int arg0) {}
	}
	protected void bindListeners(){
		topButton.setOnClickListener(new DiscountScrollTopListener(
				DiscountActivity.this));
		tab0.setOnClickListener(new DiscountBrandTabListener(DiscountActivity.this));
		tab1.setOnClickListener(new DiscountTodayTabListener(DiscountActivity.this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns true, so the activity is not finished. Every other key goes to the default
		// handling, and its result is returned.
		boolean tag= true;
		// On back, the radio button, the visible tab and the sliding menu are switched together
		// through objects held by ScreenUtil. Those objects have to be stored there before this
		// screen handles keys.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			/**
			 * 设置选中的图标
			 */
			ScreenUtil.getRadioGroup().check(R.id.radio_nine);
			//设置界面
			ScreenUtil.getTabHost().setCurrentTabByTag("nine");
			//设置可以滑动
			ScreenUtil.getSlidingMenu().setSlidingEnabled(true);
			
		}else{
			tag= super.onKeyDown(keyCode, event);
		} 
		return tag;

	}
	
	@Override
	public void onResume(){
		super.onResume();
		MobclickAgent.onPageStart("折扣界面");
	}
	@Override
	public void onPause(){
		super.onPause();
		MobclickAgent.onPageEnd("折扣界面");
	}
}
