/*
 * Worker-thread task that loads a further batch into moreItems and posts 1003 so MatchStyleHandler
 * can append it. On an exception it posts 1001 without printing the stack trace.
 */
package com.galvelor.fashionablegirl;

class MatchStyleMoreRunnable implements Runnable {
	final Match_StyleActivity activity;
	MatchStyleMoreRunnable(Match_StyleActivity match_StyleActivity) {
		this.activity = match_StyleActivity;
	}

	@Override
	public void run() {
		try {
			this.activity.moreItems = this.activity.helper.getContentItems(activity, activity.requestUrl);
			this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1003));
		} catch (Exception e) {
			this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1001));
		}
	}
}
