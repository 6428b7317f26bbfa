/*
 * Every value lives in a static field that one screen sets and others read. Values last as long as
 * the process, and a getter returns null until its setter has run. The menu methods are instance
 * methods on one shared object, reached through three interchangeable accessors, and act on the
 * stored sliding menu and NineFragment.
 */
package com.galvelor.fashionablegirl.util;

import android.widget.RadioGroup;
import android.widget.TabHost;

import com.galvelor.fashionablegirl.model.JoinInfo;
import com.galvelor.fashionablegirl.myfragment.NineFragment;
import com.galvelor.fashionablegirl.myview.SlidingMenu;

/**
 * App-wide state shared by the screens: screen width, the main frame's tab bar, tab host and
 * sliding menu, the current lottery and its flags.
 */
public class ScreenUtil {
	/**
	 * The only instance; getInstance, getMenuController and getCategoryReceiver all return it.
	 */
	private static final ScreenUtil INSTANCE = new ScreenUtil();
	// WelcomeActivity stores the real width; 720 until then
	private static int screenWidth = 720;
	private static boolean online;
	private static RadioGroup radioGroup;
	private static TabHost tabHost;
	private static SlidingMenu slidingMenu;
	private static NineFragment nineFragment;
	private static JoinInfo joinInfo;
	private static String loginFlag;
	private static String tokenFlag;
	private static String lotteryTimeFlag;

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static void setScreenWidth(int width) {
		screenWidth = width;
	}

	// 商品格子宽度
	public static int getItemWidth() {
		// Half the screen width in whole pixels: 720 gives 360, and an odd 1081 gives 540 with the
		// remaining pixel dropped.
		return screenWidth / 2;
	}

	public static void setOnline(boolean isOnline) {
		online = isOnline;
	}

	public static RadioGroup getRadioGroup() {
		return radioGroup;
	}

	public static void setRadioGroup(RadioGroup group) {
		radioGroup = group;
	}

	public static TabHost getTabHost() {
		return tabHost;
	}

	public static void setTabHost(TabHost host) {
		tabHost = host;
	}

	public static SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	public static void setSlidingMenu(SlidingMenu menu) {
		slidingMenu = menu;
	}

	public static void setNineFragment(NineFragment fragment) {
		nineFragment = fragment;
	}

	public static ScreenUtil getInstance() {
		return INSTANCE;
	}

	public static ScreenUtil getMenuController() {
		return INSTANCE;
	}

	public static ScreenUtil getCategoryReceiver() {
		return INSTANCE;
	}

	// 打开右侧类目菜单
	public void performAction() {
		// setSlidingMenu must have run first; a null menu throws NullPointerException here, as it
		// does in closeMenu.
		slidingMenu.showSecondaryMenu();
	}

	public void closeMenu() {
		slidingMenu.showContent();
	}

	public void selectCategory(int categoryId) {
		// Passes the id to the fragment stored by setNineFragment, and throws NullPointerException
		// if none was stored.
		nineFragment.setCategoryId(categoryId);
	}

	public static void saveLottery(JoinInfo info) {
		joinInfo = info;
	}

	public static JoinInfo getJoinInfo() {
		return joinInfo;
	}

	public static String getLoginFlag() {
		return loginFlag;
	}

	public static String isLoggedIn() {
		// Returns the same value as getLoginFlag. It is flag text rather than a boolean, so null
		// means the flag was never set.
		return loginFlag;
	}

	public static void setLoginFlag(String flag) {
		loginFlag = flag;
	}

	public static String getTokenFlag() {
		return tokenFlag;
	}

	public static String isBound() {
		// Returns the same value as getTokenFlag.
		return tokenFlag;
	}

	public static void setTokenFlag(String flag) {
		tokenFlag = flag;
	}

	public static String getLotteryTimeFlag() {
		return lotteryTimeFlag;
	}

	public static void setLotteryTimeFlag(String flag) {
		lotteryTimeFlag = flag;
	}

	public static String getSelectedTabColor() {
		// The selected tab colour is the same hex text as getSelectedColor and getThemeColor, and
		// the two normal colours match each other.
		return "#c21e13";
	}

	public static String getNormalTabColor() {
		return "#000000";
	}

	public static String getSelectedColor() {
		return "#c21e13";
	}

	public static String getNormalColor() {
		return "#000000";
	}

	public static String getThemeColor() {
		return "#c21e13";
	}
}
