/*
 * Runnable whose run only calls loadInBackground on its HuodongDetailsActivity, so that call can
 * be posted or scheduled later.
 */
package com.galvelor.fashionablegirl;

class HuodongDetailsRefreshRunnable implements Runnable {
	final HuodongDetailsActivity activity;
	HuodongDetailsRefreshRunnable(HuodongDetailsActivity huodongDetailsActivity) {
		this.activity = huodongDetailsActivity;
	}

	@Override
	public void run() {
		activity.loadInBackground();
	}
}
