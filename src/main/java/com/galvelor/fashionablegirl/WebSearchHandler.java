/*
 * Drives WebActivity's popup. Message 1302 shows it with the fetched shareTitle and starts a
 * six-second hide timer on a new thread; message 1301 hides it.
 */
package com.galvelor.fashionablegirl;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class WebSearchHandler extends Handler {
	final WebActivity activity;
	WebSearchHandler(WebActivity webActivity){
	    activity=webActivity;
	}
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1301:
			activity.popLayout.setVisibility(View.GONE);
			break;
		case 1302:
			// A null title, an empty title or the fixed not-found text leaves the popup hidden and
			// starts no timer.
			if (activity.shareTitle != null
					&& activity.shareTitle.length() != 0
					&& !"未找到 未找到 未找到".equals(activity.shareTitle)) {
				activity.popLayout.setVisibility(View.VISIBLE);
				activity.popText.setText(activity.shareTitle);
				new Thread(new WebHideDelayRunnable(this)).start();
			}
			break;
		default:
			break;
		}
	}
}
