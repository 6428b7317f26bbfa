/*
 * Runs on the main thread and tells the user when the style list has nothing to show, reading the
 * list straight from the activity it was built with.
 */
package com.galvelor.fashionablegirl;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Main-thread handler for the style list. The tiles read items themselves, so only a failed or
 * empty load is reported.
 */
class StyleHandler extends Handler {
	final StyleActivity activity;

	StyleHandler(StyleActivity styleActivity) {
		this.activity = styleActivity;
	}

	@Override
	public void handleMessage(Message message) {
		// The toast ("no data can be loaded on the current network") shows for code 1001, or for
		// any code while items is still null. Any other message is ignored.
		if (message.what == 1001 || this.activity.items == null) {
			Toast.makeText(this.activity.getApplicationContext(), "当前网络无数据可加载...", Toast.LENGTH_LONG).show();
		}
	}
}
