/*
 * Opens the banner at fragment.currentPage in WebActivity with its url and title. It uses the same
 * flag and actStats extras as the NineFragment banner listener, but logs no analytics event.
 * NineOnePageChangeListener updates currentPage.
 */
package com.galvelor.fashionablegirl.myfragment;

import android.content.Intent;

import com.galvelor.fashionablegirl.WebActivity;
import com.galvelor.fashionablegirl.myview.MyViewPager;

class NineOneBannerClickListener implements MyViewPager.BannerItemClickListener {
	final NineOneFragment fragment;

	NineOneBannerClickListener(NineOneFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onBannerClick() {
		// A null banners list makes the tap a no-op.
		if(fragment.banners == null) {
			
		} else {
			String url = fragment.banners.get(fragment.currentPage).getUrl();
			String title = fragment.banners.get(fragment.currentPage).getTitle();
			Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
			intent.putExtra("flag", 2004);
			intent.putExtra("url", url);
			intent.putExtra("titleContent", title);
			intent.putExtra("actStats", "轮播条广告");
			fragment.getActivity().startActivity(intent);
		}
	}
}
