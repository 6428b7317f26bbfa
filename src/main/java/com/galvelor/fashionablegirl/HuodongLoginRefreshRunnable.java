/*
 * Runnable whose run only calls loadInBackground on its HuodongLoginWebActivity, so that call can
 * be posted or scheduled later.
 */
package com.galvelor.fashionablegirl;

class HuodongLoginRefreshRunnable implements Runnable {
	final HuodongLoginWebActivity activity;
	HuodongLoginRefreshRunnable(HuodongLoginWebActivity huodongLoginWebActivity) {
		this.activity = huodongLoginWebActivity;
	}

	@Override
	public void run() {
		activity.loadInBackground();
	}
}
