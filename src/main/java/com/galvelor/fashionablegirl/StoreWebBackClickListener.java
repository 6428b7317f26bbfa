/*
 * Back button for StoreWebActivity. It finishes the activity directly instead of stepping back
 * through the WebView's pages.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class StoreWebBackClickListener implements View.OnClickListener {

	final StoreWebActivity activity;

	StoreWebBackClickListener(StoreWebActivity storeWebActivity) {
		this.activity = storeWebActivity;
	}

	@Override
	public void onClick(View view) {
		// Closes the channel page, returning to the channel buttons.
		this.activity.finish();
	}
}
