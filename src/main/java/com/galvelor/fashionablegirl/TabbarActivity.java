/*
 * Hosts the app's main shell: a TabHost of five intent-backed child activities switched by a
 * bottom RadioGroup, a left and a right sliding menu filled with fragments, and a start-up ad
 * overlay. The ad is set up first. The tabs are then built on a LocalActivityManager, and this
 * activity forwards its onPause, onResume, onStop and onDestroy to that manager so the child
 * activities follow the host's lifecycle. The radio group, tab host and sliding menu are stored in
 * ScreenUtil, and each helper listener and runnable is given this activity.
 */
package com.galvelor.fashionablegirl;

import android.annotation.SuppressLint;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import com.galvelor.fashionablegirl.model.AdItem;
import com.galvelor.fashionablegirl.util.ScreenUtil;
import com.galvelor.fashionablegirl.myactivity.SlidingFragmentActivity;
import com.galvelor.fashionablegirl.myfragment.TabbarLeftFragment;
import com.galvelor.fashionablegirl.myfragment.TabbarRightFragment;
import com.galvelor.fashionablegirl.myview.SlidingMenu;

public class TabbarActivity extends SlidingFragmentActivity 
{
	TabHost tabHost = null;// 使用TabHost来分页显示内容
	// 底部RadioGroup及底部容器
	RadioGroup radioGroup = null;
	RelativeLayout bottomLayout = null;
	// 底部边距与标签宽度
	int bottomMargin = 0, tabWidth;

	/**
	 * 滑动菜单的控制对象
	 */
	// 滑动菜单Fragment
	private SlidingMenu slidingMenu = null;
	private TabbarLeftFragment leftFragment = null;
	private TabbarRightFragment rightFragment = null;

	// 广告图片
	ImageView adImage = null;
	private ImageView closeImage = null;// 广告的关闭按钮

	RelativeLayout adLayout = null;// 广告容器
	AdItem adInfo = null;// 广告信息
	private LocalActivityManager activityManager = null;

	/**
	 * Receives refresh messages; the lint warning about handler leaks is suppressed for this
	 * field.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new TabbarMessageHandler(this);// 数据刷新处理
	private RadioGroup.OnCheckedChangeListener checkedListener = new TabbarRadioCheckListener(this);// 底部按钮切换监听

	@Override
	public void onCreate(final Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tabbar);// 直接使用activity_tabbar.xml布局作为默认界面

		// 首先显示广告
		setupAd();

		// 获得当前窗口相关参数
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// One fifth of the width because five tabs are added below; a 1080 px screen gives 216 px
		// per tab.
		tabWidth = dm.widthPixels / 5;//根据屏幕的宽度来设置标签的宽度

		bottomLayout = (RelativeLayout) findViewById(R.id.layout_bottom);// 底部导航容器

		tabHost = (TabHost) findViewById(R.id.th);

		activityManager = new LocalActivityManager(this, true);
		// The manager must receive the saved state and be passed to setup before any addTab. Each
		// tab's content is an Intent, which the manager launches as a child activity.
		activityManager.dispatchCreate(savedInstanceState);
		tabHost.setup(activityManager);
		tabHost.addTab(tabHost.newTabSpec("nine").setIndicator("nine").setContent(new Intent(this, NineNewActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("discount").setIndicator("discount").setContent(new Intent(this, DiscountActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("shopping").setIndicator("shopping").setContent(new Intent(this, ShoppingActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("store").setIndicator("store").setContent(new Intent(this, StyleActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("me").setIndicator("me").setContent(new Intent(this, MeActivity.class)));

		// 底部不同按钮的切换事件
		radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
		radioGroup.setOnCheckedChangeListener(checkedListener);

		// Stored in ScreenUtil so code outside this activity can reach the radio group and tab
		// host.
		ScreenUtil.setRadioGroup(radioGroup);
		ScreenUtil.setTabHost(tabHost);

		// 左划菜单初始化操作
		setupSlidingMenu();
	}

	/**
	 * 设置划屏菜单侧边栏
	 */
	private void setupSlidingMenu() 
	{
		// 创建左右两个Fragment
		leftFragment = new TabbarLeftFragment();
		rightFragment = new TabbarRightFragment();

		// 获取滑动菜单
		slidingMenu = getSlidingMenu();
		ScreenUtil.setSlidingMenu(slidingMenu);
		// 设置划屏阴影宽度
		slidingMenu.setShadowWidth(10);
		slidingMenu.setTouchModeAbove(0);
		slidingMenu.setMode(0);
		// 左侧菜单宽度为屏幕宽度的2/5
		slidingMenu.setBehindWidth(ScreenUtil.getScreenWidth() * 2 / 5);
		slidingMenu.setShadowDrawable(R.drawable.tabbar_left_shadow);

		// Must come before the transaction below, because this layout supplies the tabbar_left
		// container the fragment is placed into.
		setBehindContentView(R.layout.layout_tabbar_left);// 设置左侧菜单界面

		getSupportFragmentManager().beginTransaction().replace(R.id.tabbar_left, leftFragment).commit();

		// 设置右侧菜单
		slidingMenu.setSecondaryMenu(R.layout.layout_tabbar_right);
		slidingMenu.setRightBehindWidth(ScreenUtil.getScreenWidth() * 2 / 5);
		slidingMenu.setSecondaryShadowDrawable(R.drawable.tabbar_right_shadow);

		getSupportFragmentManager().beginTransaction().replace(R.id.tabbar_right, rightFragment).commit();//同左边
	}

	/**
	 * 设置广告界面
	 */
	private void setupAd() 
	{
		// 首先获取布局控件的实例
		findAdViews();
		// 绑定控件单击事件
		bindAdClicks();
		// 显示广告
		showAd(4000);
		// 显示广告计时
		startAdCountdown();
	}

	/**
	 * 广告启动计时任务
	 */
	private void startAdCountdown() 
	{
		// Runs on its own thread, separate from the delay thread started in showAd.
		TabbarAdLoadRunnable adCountdownThread = new TabbarAdLoadRunnable(this);
		new Thread(adCountdownThread).start();
	}

	/**
	 * 绑定点击事件：广告界面点击响应
	 */
	private void bindAdClicks() 
	{
		// 广告点击
		adImage.setOnClickListener(new TabbarAdClickListener(this));
		// 广告关闭按钮事件
		closeImage.setOnClickListener(new TabbarAdCloseListener(this));
	}

	/**
	 * 获取广告界面控件实例
	 */
	private void findAdViews() 
	{
		adImage = (ImageView) findViewById(R.id.adblink_iv);// 广告图片
		closeImage = (ImageView) findViewById(R.id.closed_iv);// 关闭广告图标
		adLayout = (RelativeLayout) findViewById(R.id.adb_rl);// 广告布局
	}

	/**
	 * 界面启动时显示广告
	 * 
	 * @param mills
	 */
	private void showAd(int mills) 
	{
		adLayout.setVisibility(View.VISIBLE);
		// The layout is shown first, and the wait then runs on a new thread so the main thread is
		// not blocked.
		new Thread(new TabbarDelayRunnable(this, mills)).start();
	}

	/**
	 * 停止应用时的动作
	 */
	@Override
	protected void onPause() 
	{
		super.onPause();
		// isFinishing tells the child activities whether this pause ends the host.
		activityManager.dispatchPause(isFinishing());
	}

	/**
	 * 重新开始应用时的动作
	 */
	@Override
	protected void onResume() 
	{
		super.onResume();
		activityManager.dispatchResume();
	}

	@Override
	protected void onStop() 
	{
		super.onStop();
		activityManager.dispatchStop();
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		activityManager.dispatchDestroy(isFinishing());
	}
}
