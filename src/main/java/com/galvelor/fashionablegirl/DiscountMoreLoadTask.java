/*
 * Runs the next-page request for DiscountProductActivity's infinite scroll and reports through the
 * activity's handler. It reaches the activity through the listener's activity field.
 */
package com.galvelor.fashionablegirl;

/**
 * Same loader choice as DiscountLoadTask, but it fills moreItem and reports success as 1003.
 * Failures still send the shared 1001.
 */
class DiscountMoreLoadTask implements Runnable {
	final DiscountProductActivity.InfiniteScrollListener listener ;
	DiscountMoreLoadTask(DiscountProductActivity.InfiniteScrollListener listener){
		this.listener = listener;
	}
	@Override
	public void run() {
		try {
			// mode 0 loads with getShopInfo, and any other mode loads with getShopPageByKey. Both
			// pass url, the key "data" and the activity.
			if (listener.activity.mode == 0) {
				listener.activity.moreItem = listener.activity.loader.getShopInfo(listener.activity.url, "data", listener.activity);
			} else {
				listener.activity.moreItem = listener.activity.loader.getShopPageByKey(listener.activity.url, "data", listener.activity);
			}
			// moreItem is set before the message is sent.
			listener.activity.handler.sendMessage(listener.activity.handler.obtainMessage(1003));
		} catch (Exception e) {
			listener.activity.handler.sendMessage(listener.activity.handler.obtainMessage(1001));
		}
		
	}
	
}
