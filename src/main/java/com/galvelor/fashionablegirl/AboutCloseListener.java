/*
 * Click listener that closes the given AboutActivity by calling finish on it when tapped.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class AboutCloseListener implements View.OnClickListener {
	final AboutActivity activity;
	AboutCloseListener(AboutActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
