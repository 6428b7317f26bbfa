/*
 * Fills fragment.adItems from fragment.url and posts 1005, on which the handler merges in hotItems
 * and shows the banners.
 */
package com.galvelor.fashionablegirl.myfragment;

// 广告轮播条的数据
class LoadSlidesTask implements Runnable {
	final NineFragment fragment;

	LoadSlidesTask(NineFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		try {
			// While refreshing is true, set in the 1008 case when hot items arrived, the fetch is
			// skipped but 1005 is still posted.
			if(!fragment.refreshing) {
				fragment.adItems = fragment.loader.getAdListFromUrl(fragment.getActivity(), fragment.url);
			}
			fragment.handler.sendMessage(fragment.handler.obtainMessage(1005));
		} catch (Exception e) {
			fragment.handler.sendMessage(fragment.handler.obtainMessage(1001));
			e.printStackTrace();
		}
	}
}
