/*
 * Background load for the first page: fetches requestUrl, set by loadItems, into pageResult, then
 * posts 1002, or posts 1001 if any exception is thrown.
 */
package com.galvelor.fashionablegirl.myfragment;

class ShoppingProLoadTask implements Runnable {
    final ShoppingProVpItemFragment owner;
	
	ShoppingProLoadTask(ShoppingProVpItemFragment owner){
		this.owner=owner;
	}
	@Override
    public void run() {
        try{
			owner.pageResult=owner.loader.getPagedGoods(owner.requestUrl,owner.getActivity());
			owner.handler.sendMessage(owner.handler.obtainMessage(1002));
		}catch (Exception e) {
			owner.handler.sendMessage(owner.handler.obtainMessage(1001));
		}
    }
}
