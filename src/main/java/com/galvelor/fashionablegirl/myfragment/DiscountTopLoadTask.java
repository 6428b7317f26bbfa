/*
 * Background load for the top list: fills the owner's topList through the loader's
 * getGoodsListFromTwoStreams, then posts 1002, or on any exception posts 1001 and prints the stack
 * trace.
 */
package com.galvelor.fashionablegirl.myfragment;

class DiscountTopLoadTask implements Runnable {
	final DiscountTopFragment owner;
	
	DiscountTopLoadTask(DiscountTopFragment owner){
		this.owner=owner;
	}
   
	@Override
	public void run() {
		try{
			owner.topList=owner.loader.getGoodsListFromTwoStreams(owner.getActivity());
			owner.handler.sendMessage(owner.handler.obtainMessage(1002));
		}catch (Exception e) {
			owner.handler.sendMessage(owner.handler.obtainMessage(1001));
			e.printStackTrace();
		}
	}
	
}
