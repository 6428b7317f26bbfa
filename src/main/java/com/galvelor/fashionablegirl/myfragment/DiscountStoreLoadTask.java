/*
 * Background load for the store list: stores the result of getShops in the owner's storeList, then
 * posts 1002, or posts 1001 if any exception is thrown.
 */
package com.galvelor.fashionablegirl.myfragment;

class DiscountStoreLoadTask implements Runnable {
	final DiscountStoreFragment owner;
	DiscountStoreLoadTask(DiscountStoreFragment owner){
		this.owner=owner;
	}
	@Override
	public void run() {
		try {
			owner.storeList=owner.loader.getShops(owner.url,owner.getActivity());
			owner.handler.sendMessage(owner.handler.obtainMessage(1002));
		} catch (Exception e) {
			owner.handler.sendMessage(owner.handler.obtainMessage(1001));
		}
	}
	
}
