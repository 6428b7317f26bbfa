/*
 * Runnable that fetches the ad for ApiConfig.APP_ID into TabbarActivity.adInfo and sends message
 * 1002 whether or not the fetch succeeds.
 */
package com.galvelor.fashionablegirl;

import com.galvelor.fashionablegirl.data.ApiDataLoader;
import com.galvelor.fashionablegirl.util.ApiConfig;

class TabbarAdLoadRunnable implements Runnable {
	final TabbarActivity activity;
	TabbarAdLoadRunnable(TabbarActivity tabbarActivity){
	     activity=tabbarActivity;
	}
	@Override
	public void run() {
		try {
			ApiDataLoader apiDataLoader = new ApiDataLoader();
			activity.adInfo = apiDataLoader
					.getAdByAppId(activity,
							ApiConfig.APP_ID);
			activity.handler.sendMessage(activity.handler.obtainMessage(
					1002));
		} catch (Exception e) {
			// On failure adInfo is cleared and 1002 is still sent, so TabbarMessageHandler takes
			// its null branch and hides the ad layout instead of leaving it up.
			activity.adInfo = null;
			activity.handler.sendMessage(activity.handler.obtainMessage(
					1002));
		}
	}

}
