/*
 * Background job that loads shop data into a DiscountProductActivity and reports back through that
 * activity's handler. It sends message 1002 after storeItem is set, and message 1001 if any
 * exception is thrown.
 */
package com.galvelor.fashionablegirl;

class DiscountLoadTask implements Runnable {
	final DiscountProductActivity activity ;
	DiscountLoadTask(DiscountProductActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		try {
			// A mode of 0 loads the shop info for url; any other mode loads a page by key for the
			// same url.
			if (activity.mode == 0) {
				activity.storeItem = activity.loader.getShopInfo(activity.url, "data", activity);
			} else {
				activity.storeItem = activity.loader.getShopPageByKey(activity.url, "data", activity);
			}
			activity.handler.sendMessage(activity.handler.obtainMessage(1002));
		} catch (Exception e) {
			activity.handler.sendMessage(activity.handler.obtainMessage(1001));
		}
		
	}
	
}
