/*
 * Tracks the selected banner page in fragment.currentPage. NineOneBannerClickListener reads it to
 * pick the tapped banner, and the 1006 message uses it to reposition the pager. Scroll callbacks
 * are ignored.
 */
package com.galvelor.fashionablegirl.myfragment;

import android.support.v4.view.ViewPager;

/**
 * 广告图片轮播监听的类
 */
class NineOnePageChangeListener implements ViewPager.OnPageChangeListener {
	final NineOneFragment fragment;

	NineOnePageChangeListener(NineOneFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	
	@Override
	public void onPageSelected(int position) {
		fragment.currentPage = position;
	}
}
