/*
 * Applies the results posted by the NineOne loader tasks to the fragment. 1002 installs the grid
 * adapter over products and hides the progress layout, 1001 shows a no-data toast, 1005 sets up or
 * drops the banner pager, and 1006 moves the pager to currentPage.
 */
package com.galvelor.fashionablegirl.myfragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galvelor.fashionablegirl.adapter.ContentGridAdapter;

class NineOneFragmentHandler extends Handler {
	final NineOneFragment fragment;

	NineOneFragmentHandler(NineOneFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Messages are dropped while the fragment has no activity, since every case needs it.
		if(fragment.getActivity() == null) return;
		switch(msg.what)
		{
		case 1002:
			fragment.adapter = new ContentGridAdapter(fragment.getActivity(), fragment.products, fragment.itemLayoutParams);
			fragment.listView.setAdapter(fragment.adapter);
			fragment.progressLayout.setVisibility(View.GONE);
			fragment.listView.setOnScrollListener(fragment.new ProductScrollListener());
			break;
		case 1001:
			fragment.showNoDataToast();
			fragment.progressLayout.setVisibility(View.GONE);
			break;
		// Only a null list removes the pager from the list header. An empty list still goes to
		// setupBanners.
		case 1005:
			if(fragment.banners != null) {
				fragment.setupBanners();
			} else {
				fragment.listView.removeHeaderView(fragment.viewPager);
			}
			break;
		case 1006:
			fragment.viewPager.setCurrentItem(fragment.currentPage);
			break;
		}
	}
}
