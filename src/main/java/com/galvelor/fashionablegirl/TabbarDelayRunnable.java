/*
 * Runnable that sleeps delayMillis, then sends 1004 so TabbarMessageHandler hides the ad layout;
 * an interrupted sleep sends 1001, which that handler ignores.
 */
package com.galvelor.fashionablegirl;

class TabbarDelayRunnable implements Runnable {
	final TabbarActivity activity;
	private final int delayMillis;
	TabbarDelayRunnable(TabbarActivity tabbarActivity,int dms){
	    activity=tabbarActivity;
	    delayMillis = dms;
	}
	@Override
	public void run() {
		try {
			Thread.sleep(delayMillis);
			activity.handler.sendMessage(activity.handler.obtainMessage(
					1004));
		} catch (Exception e) {
			activity.handler.sendMessage(activity.handler.obtainMessage(
					1001));
		}
	}

}
