package com.galvelor.fashionablegirl;

/**
 * Fetches the lottery from url on a worker thread. Posts 1007 on success, 1001 on any
 * exception.
 */
class HuodongDetailsExtraRunnable implements Runnable {
	final HuodongDetailsActivity activity;
	HuodongDetailsExtraRunnable(HuodongDetailsActivity huodongDetailsActivity) {
		this.activity = huodongDetailsActivity;
	}

	@Override
	public void run() {
		try {
			// Stored before 1007 is posted so the handler sees the new value.
			this.activity.cachedLottery = this.activity.helper.getJoinDetail(activity, this.activity.url);
			this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1007));
		} catch (Exception e) {
			this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1001));
			e.printStackTrace();
		}
	}
}
