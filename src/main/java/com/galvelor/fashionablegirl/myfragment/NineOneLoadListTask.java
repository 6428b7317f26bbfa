/*
 * Fetches the goods list for fragment.requestUrl into products. It then posts 1002 so the handler
 * builds the grid, or 1001 on any exception.
 */
package com.galvelor.fashionablegirl.myfragment;

class NineOneLoadListTask implements Runnable {
	final NineOneFragment fragment;

	NineOneLoadListTask(NineOneFragment fragment) {
		this.fragment = fragment;
	}
	
	/**
	 * 获取相应类别下的商品列表信息
	 */
	@Override
	public void run() {
		try {
			fragment.products = fragment.loader.getListGoods(fragment.requestUrl, fragment.getActivity());
			fragment.handler.sendMessage(fragment.handler.obtainMessage(1002));
		} catch(Exception e) {
			fragment.handler.sendMessage(fragment.handler.obtainMessage(1001));
			e.printStackTrace();
		}
	}
}
