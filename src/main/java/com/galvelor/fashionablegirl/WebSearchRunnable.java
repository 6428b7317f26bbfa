/*
 * Runnable that loads the cached text for the current product's id into WebActivity.shareTitle,
 * then sends 1302 so the popup can show it; any exception sends 1001 instead.
 */
package com.galvelor.fashionablegirl;

import com.galvelor.fashionablegirl.data.ApiDataLoader;

class WebSearchRunnable implements Runnable {
	final WebActivity activity;
	WebSearchRunnable(WebActivity webActivity){
	    activity=webActivity;
	}
	@Override
	public void run() {
		try {
			ApiDataLoader dataLoader = new ApiDataLoader();
			activity.shareTitle = dataLoader.getCachedText(activity,
					activity.product.getId());
			activity.handler.sendMessage(activity.handler.obtainMessage(
					1302));
		} catch (Exception e) {
			activity.handler.sendMessage(activity.handler.obtainMessage(
					1001));
		}
	}
}
