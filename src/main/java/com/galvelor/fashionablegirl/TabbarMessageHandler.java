/*
 * Handles the messages sent by TabbarAdLoadRunnable and TabbarDelayRunnable. Message 1002 shows or
 * hides the ad once loading has ended, 1004 hides it after the delay, and other codes are ignored.
 */
package com.galvelor.fashionablegirl;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galvelor.fashionablegirl.data.ImageLoader;
import com.galvelor.fashionablegirl.util.AppUtils;

class TabbarMessageHandler extends Handler {
	final TabbarActivity activity;
	TabbarMessageHandler(TabbarActivity tabbarActivity){
	    activity=tabbarActivity;
	}
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1002:
			if (activity.adInfo != null) {
				// An ad whose key AppUtils.isAdSkipped reports as skipped is hidden at once,
				// without loading its image.
				if (AppUtils.isAdSkipped(
						activity,activity.adInfo.getKey())) {
					activity.adLayout.setVisibility(View.GONE);
					return;
				}
				ImageLoader imageLoader = new ImageLoader(
						activity);
				// The ad image goes into adImage, with kaiji_img passed as the drawable resource
				// argument.
				imageLoader.displayImage(
						activity.adInfo.getImageUrl(), activity,
						activity.adImage, 1000,
						R.drawable.kaiji_img);
			} else {
				activity.adLayout.setVisibility(View.GONE);
			}
			break;
		case 1004:
			activity.adLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

}
