/*
 * Fetches switch info from listUrl into fragment.detail and posts 1009. The handler copies its app
 * key, secret and pid into AppConfig. Any exception posts 1001 instead.
 */
package com.galvelor.fashionablegirl.myfragment;

class LoadNetworkDataTask implements Runnable {
	final NineFragment fragment;

	LoadNetworkDataTask(NineFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		try {
			fragment.detail = fragment.loader.getSwitchInfo(fragment.getActivity(), fragment.listUrl);
			fragment.handler.sendMessage(fragment.handler.obtainMessage(1009));
		} catch (Exception e) {
			fragment.handler.sendMessage(fragment.handler.obtainMessage(1001));
			e.printStackTrace();
		}
	}
}
