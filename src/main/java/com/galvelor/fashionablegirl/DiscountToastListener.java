/*
 * Click listener that only shows a short waiting toast over the given DiscountProductActivity and
 * triggers nothing else.
 */
package com.galvelor.fashionablegirl;

import android.view.View;
import android.widget.Toast;

class DiscountToastListener implements View.OnClickListener {
	final DiscountProductActivity activity ;
	DiscountToastListener(DiscountProductActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Toast.makeText(activity, "请稍后……", Toast.LENGTH_SHORT).show();
	}
	
}
