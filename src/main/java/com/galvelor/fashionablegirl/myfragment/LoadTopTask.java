/*
 * Loads the top ad list into fragment.topItems and posts 1010 whether or not the fetch threw. The
 * handler then takes the second item's url as baseUrl.
 */
package com.galvelor.fashionablegirl.myfragment;

class LoadTopTask implements Runnable {
	final NineFragment fragment;

	LoadTopTask(NineFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		try {
			fragment.topItems = fragment.loader.getAdList(fragment.getActivity());
			fragment.handler.sendMessage(fragment.handler.obtainMessage(1010));
		} catch (Exception e) {
			fragment.handler.sendMessage(fragment.handler.obtainMessage(1010));
			e.printStackTrace();
		}
	}
}
