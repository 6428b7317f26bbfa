/*
 * Worker-thread task that loads the content items for requestUrl into styleItems and posts 1007 to
 * MatchStyleHandler. On failure it prints the exception and posts 1001 instead.
 */
package com.galvelor.fashionablegirl;

class MatchStyleLoadRunnable implements Runnable {
	final Match_StyleActivity activity;
	MatchStyleLoadRunnable(Match_StyleActivity match_StyleActivity) {
		this.activity = match_StyleActivity;
	}

	@Override
	public void run() {
		try {
			this.activity.styleItems = this.activity.helper.getContentItems(activity, activity.requestUrl);
			this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1007));
		} catch (Exception e) {
			e.printStackTrace();
			this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1001));
		}
	}
}
