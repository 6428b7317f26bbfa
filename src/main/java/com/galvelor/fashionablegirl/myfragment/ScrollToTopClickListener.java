/*
 * Top-button listener for ShoppingProVpItemFragment: jumps the owner's list to row 0 with no
 * offset from the top edge.
 */
package com.galvelor.fashionablegirl.myfragment;

import android.view.View;

/**
 * 置顶按钮监听器
 *
 */
class ScrollToTopClickListener implements View.OnClickListener {
	final ShoppingProVpItemFragment owner;
	
	ScrollToTopClickListener(ShoppingProVpItemFragment owner){
		this.owner=owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.listView.setSelectionFromTop(0, 0);//置顶
	}
	
}
