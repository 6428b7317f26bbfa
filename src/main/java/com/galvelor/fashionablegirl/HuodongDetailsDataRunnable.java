/*
 * Worker-thread task that asks the helper whether the user has joined for requestUrl. It stores
 * the answer in the activity's joined field and posts 1002 to the activity's handler, or 1001 on
 * any exception.
 */
package com.galvelor.fashionablegirl;

class HuodongDetailsDataRunnable implements Runnable {
	final HuodongDetailsActivity activity;
	HuodongDetailsDataRunnable(HuodongDetailsActivity huodongDetailsActivity) {
		this.activity = huodongDetailsActivity;
	}

	@Override
	public void run() {
		try {
			this.activity.joined = this.activity.helper.hasJoined(this.activity.getApplicationContext(),
					this.activity.requestUrl);
			// joined is written before the message is posted, so the 1002 handling reads the new
			// value.
			this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1002));
		} catch (Exception e) {
			this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1001));
			e.printStackTrace();
		}
	}
}
