/*
 * Loads banner items from productUrl into fragment.banners and posts 1005. A null result still
 * posts 1005, which removes the pager header, while an exception posts 1001 instead.
 */
package com.galvelor.fashionablegirl.myfragment;

// 广告轮播条的数据
class NineOneLoadSlidesTask implements Runnable {
	final NineOneFragment fragment;

	NineOneLoadSlidesTask(NineOneFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		try {
			fragment.banners = fragment.loader.getAdListFromUrl(fragment.getActivity(), fragment.productUrl);
			fragment.handler.sendMessage(fragment.handler.obtainMessage(1005));
		} catch (Exception e) {
			fragment.handler.sendMessage(fragment.handler.obtainMessage(1001));
			e.printStackTrace();
		}
	}
}
