/*
 * Worker-thread task that fetches join details for the activity's currentUrl into its lottery
 * field. It then posts 1002 so HuodongLoginHandler can open the details screen, or prints the
 * exception and posts 1001 on failure.
 */
package com.galvelor.fashionablegirl;

class HuodongLoginInfoRunnable implements Runnable {
	final HuodongLoginWebActivity activity;
	HuodongLoginInfoRunnable(HuodongLoginWebActivity huodongLoginWebActivity) {
		this.activity = huodongLoginWebActivity;
	}

	@Override
	public void run() {
		try {
			this.activity.lottery = this.activity.helper.getJoinDetail(activity, activity.currentUrl);
			this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1002));
		} catch (Exception e) {
			e.printStackTrace();
			this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1001));
		}
	}
}
