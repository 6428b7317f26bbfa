/*
 * Opens the ad at the fragment's bannerIndex in WebActivity when the carousel is tapped. It passes
 * the ad's url and title as extras and logs an ad_click analytics event tagged with that index.
 * PageChangeListener writes bannerIndex on each page selection.
 */
package com.galvelor.fashionablegirl.myfragment;

import android.content.Intent;

import com.umeng.analytics.MobclickAgent;
import com.galvelor.fashionablegirl.WebActivity;
import com.galvelor.fashionablegirl.myview.MyViewPager;

class BannerClickListener implements MyViewPager.BannerItemClickListener {
	final NineFragment fragment;

	BannerClickListener(NineFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onBannerClick() {
		// When adItems is null the tap does nothing. Otherwise bannerIndex must be a valid
		// position in adItems.
		if(fragment.adItems == null) {
			
		} else {
			String url = fragment.adItems.get(fragment.bannerIndex).getUrl();
			String title = fragment.adItems.get(fragment.bannerIndex).getTitle();
			Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
			intent.putExtra("flag", 2004);
			intent.putExtra("url", url);
			intent.putExtra("titleContent", title);
			intent.putExtra("actStats", "轮播条广告");
			MobclickAgent.onEvent(fragment.getActivity(), "ad_click", "轮播条广告" + fragment.bannerIndex);
			fragment.getActivity().startActivity(intent);
		}
	}
}
