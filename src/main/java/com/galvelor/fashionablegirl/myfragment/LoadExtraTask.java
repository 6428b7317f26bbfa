/*
 * Background job that fetches the hot-item image list into fragment.hotItems and posts 1008. The
 * URL is ApiConfig.HOT_ITEMS_URL plus the channel oid and channel name. On 1008,
 * NineFragmentHandler sets refreshing and calls loadMore.
 */
package com.galvelor.fashionablegirl.myfragment;

import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.ChannelUtil;

class LoadExtraTask implements Runnable {
	final NineFragment fragment;

	LoadExtraTask(NineFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		try {
			fragment.hotItems = fragment.loader.getImageAdList(fragment.getActivity(), ApiConfig.HOT_ITEMS_URL + "&app_oid=" + ChannelUtil.getOid(fragment.getActivity()) + "&app_channel=" + ChannelUtil.getChannel(fragment.getActivity()));
			fragment.handler.sendMessage(fragment.handler.obtainMessage(1008));
		} catch (Exception e) {
			// Failure still posts 1008, so loadMore is called without fresh hot items.
			fragment.handler.sendMessage(fragment.handler.obtainMessage(1008));
			e.printStackTrace();
		}
	}
}
