/*
 * Turns the codes posted by the NineFragment loader tasks into UI changes: list ready (1002),
 * failure (1001), banner data (1005), banner page (1006), top items (1010), hot items (1008) and
 * switch info (1009). Each case reads a field the task wrote before posting, so a task must assign
 * its field before calling sendMessage.
 */
package com.galvelor.fashionablegirl.myfragment;

import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.galvelor.fashionablegirl.adapter.ContentGridAdapter;
import com.galvelor.fashionablegirl.config.AppConfig;

/**
 * 处理后台线程发来的Message
 */
class NineFragmentHandler extends android.os.Handler {
	final NineFragment fragment;

	NineFragmentHandler(NineFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Messages are dropped while the fragment has no activity, since every case needs it.
		if(fragment.getActivity() == null) return;
		switch(msg.what)
		{
		case 1002:
			// bannerList.get(categoryId) needs categoryId to be a valid index of bannerList.
			fragment.adText2.setText(fragment.bannerList.get(fragment.categoryId).getName());
			fragment.adapter = new ContentGridAdapter(fragment.getActivity(), fragment.dataList, fragment.squareParams);
			fragment.listView.setAdapter(fragment.adapter);
			fragment.loadingLayout.setVisibility(View.GONE);
			fragment.listView.setOnScrollListener(fragment.new ListScrollListener());
			break;
		case 1001:
			fragment.showNoDataToast();
			fragment.loadingLayout.setVisibility(View.GONE);
			break;
		case 1005:
			// With no slide list, the hot items stand in as banners, and the pager is hidden only
			// if those are empty too. With slides, the hot items are appended after them.
			if(fragment.adItems == null) {
				if(fragment.hotItems  == null || fragment.hotItems.size() == 0) {
					fragment.adPager.setVisibility(View.GONE);
				} else {
					fragment.adItems = fragment.hotItems;
					fragment.showBanners();
				}
			} else {
				if(fragment.hotItems != null && fragment.hotItems.size() != 0) {
					fragment.adItems.addAll(fragment.hotItems);
				}
				fragment.showBanners();
			}
			break;
		case 1006:
			fragment.adPager.setCurrentItem(fragment.bannerIndex);
			break;
		// 1010 arrives on failure too. A null topItems, or one with fewer than two items, leaves
		// baseUrl as it was.
		case 1010:
			if(fragment.topItems == null || fragment.topItems.size() < 2) {

			} else {
				fragment.baseUrl = fragment.topItems.get(1).getUrl();
			}  
			break;
		case 1008:
			if(fragment.hotItems == null || fragment.hotItems.size() == 0) {
				fragment.refreshing = false;
			} else {
				fragment.refreshing = true;
			}
			fragment.loadMore();
			break;
		case 1009:
			if(fragment.detail != null) {
				AppConfig.setAppKey(fragment.detail.getAppKey());
				AppConfig.setAppSecret(fragment.detail.getAppSecret());
				AppConfig.setPid(fragment.detail.getPid());	
			} else {
				Toast.makeText(fragment.getActivity(), "网络不稳定，请查看数据链接...", Toast.LENGTH_LONG).show();
			}
			break;
		}
	}
}
