/*
 * Click listener that only shows a short wait toast on the owner's activity and changes no state.
 */
package com.galvelor.fashionablegirl.myfragment;

import android.view.View;
import android.widget.Toast;

class DiscountStoreToastClickListener implements View.OnClickListener {
	final DiscountStoreFragment owner;
	
	DiscountStoreToastClickListener(DiscountStoreFragment owner){
		this.owner=owner;
	}
	
	@Override
	public void onClick(View v) {
	    Toast.makeText(owner.getActivity(), "请稍后……", Toast.LENGTH_SHORT).show();
	}
	
}
