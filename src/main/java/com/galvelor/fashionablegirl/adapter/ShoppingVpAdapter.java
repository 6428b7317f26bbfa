/*
 * Shows a fixed list of prebuilt views as pager pages, adding a page's view to the container when
 * the pager asks for it and removing it when the page is dropped.
 */
package com.galvelor.fashionablegirl.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ShoppingVpAdapter extends PagerAdapter {

	private List<View> views;

	public ShoppingVpAdapter(List<View> views) {
		this.views = views;
	}

	// 销毁哪个页卡
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view stored at this position, which is the same view instantiateItem added.
		container.removeView(views.get(position));
	}
	
	// 获得当前界面数
	@Override
	public int getCount() {
		// A null or empty list gives 0 pages.
		return (views == null || views.size() == 0) ? 0 : views.size();
	}

	// 初始化position位置的界面
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		 // The view itself is returned as the page key, so isViewFromObject can match by identity.
		 container.addView(views.get(position), 0);
		 return views.get(position);
	}

	
	// 判断是否由对象生成界面
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are keyed by their own view, so a plain identity check is enough.
		return view == object;
	}
}
