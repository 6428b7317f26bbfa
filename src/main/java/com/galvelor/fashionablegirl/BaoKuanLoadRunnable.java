/*
 * Runnable that fills the activity's dataList with item pictures for requestUrl, then sends
 * message 1002 to its handler on success or 1001 on any exception.
 */
package com.galvelor.fashionablegirl;

class BaoKuanLoadRunnable implements Runnable {
	final BaoKuanActivity activity;
	BaoKuanLoadRunnable(BaoKuanActivity baoKuanActivity){
	    activity=baoKuanActivity;
	}
	@Override
	public void run() {
		try {
			activity.dataList = activity.loader.getItemPics(
					activity, activity.requestUrl);
			activity.handler.sendMessage(activity.handler.obtainMessage(
					1002));
		} catch (Exception e) {
			activity.handler.sendMessage(activity.handler.obtainMessage(
					1001));
		}
	}
}
