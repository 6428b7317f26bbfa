/*
 * Worker that loads the goods list for fragment.cacheKey into dataList. It then posts 1002 so the
 * handler builds the grid adapter, or 1001 on any exception.
 */
package com.galvelor.fashionablegirl.myfragment;

class LoadListTask implements Runnable {
	final NineFragment fragment;

	LoadListTask(NineFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * 获取相应类别下的商品列表信息
	 */
	@Override
	public void run() {
		try {
			fragment.dataList = fragment.loader.getListGoods(fragment.cacheKey, fragment.getActivity());
			fragment.handler.sendMessage(fragment.handler.obtainMessage(1002));
		} catch(Exception e) {
			fragment.handler.sendMessage(fragment.handler.obtainMessage(1001));
			e.printStackTrace();
		}
	}
}
