package com.galvelor.fashionablegirl.myfragment;

import android.support.v4.view.ViewPager;

/**
 * 广告图片轮播监听的类
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final NineFragment fragment;

	PageChangeListener(NineFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// Banner clicks and message 1006 read bannerIndex, so it follows the selected page.
		fragment.bannerIndex = position;
	}
}
