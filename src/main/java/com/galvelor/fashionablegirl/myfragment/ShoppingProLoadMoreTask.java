/*
 * Background load for the next page. It reads the fragment through the scroll listener's fragment
 * field and fetches requestUrl, which onScroll sets just before, into moreResult. It then posts
 * 1003, or 1001 on any exception.
 */
package com.galvelor.fashionablegirl.myfragment;

/*
 * 滚动加载更多数据
 */
class ShoppingProLoadMoreTask implements Runnable {
	final ShoppingProVpItemFragment.ScrollLoadListener scrollListener;
	
	ShoppingProLoadMoreTask(ShoppingProVpItemFragment.ScrollLoadListener scrollListener){
		this.scrollListener=scrollListener;
	}

	@Override
	public void run() {
		ShoppingProVpItemFragment owner=scrollListener.fragment;
		try{
			owner.moreResult=owner.loader.getPagedGoods(owner.requestUrl,owner.getActivity());
			owner.handler.sendMessage(owner.handler.obtainMessage(1003));
		}catch (Exception e) {
			owner.handler.sendMessage(owner.handler.obtainMessage(1001));
		}
	}
	
}
