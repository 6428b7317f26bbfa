/*
 * Fetches the style items from serverUrl with getStyleItems and tells the activity's handler the
 * outcome.
 */
package com.galvelor.fashionablegirl;

/**
 * Loads the style list into items off the main thread. Posts 1007 on success and 1001 on any
 * exception.
 */
class DataLoadThread implements Runnable {
	final StyleActivity activity;
	DataLoadThread(StyleActivity styleActivity) {
		this.activity = styleActivity;
	}

	@Override
	public void run() {
		try {
			this.activity.items = this.activity.requestHelper.getStyleItems(activity, activity.serverUrl);
			// items is assigned before the message is sent, so the handler sees the loaded list.
			this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1007));
		} catch (Exception e) {
			e.printStackTrace();
			this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1001));
		}
	}
}
