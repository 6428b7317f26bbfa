/*
 * Click listener that ends the given HuodongDetailsActivity by calling finish when its view is
 * tapped.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class HuodongCloseListener implements View.OnClickListener {
	final HuodongDetailsActivity activity ;
	HuodongCloseListener(HuodongDetailsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
		
	}
	
}
