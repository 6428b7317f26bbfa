/*
 * Opens StoreWebActivity for one store channel. The channel's URL is the base store URL with the
 * channel number appended, and the tapped button's text becomes the page name.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvelor.fashionablegirl.util.ApiConfig;

/**
 * Channel button 1; StoreTabClickListener2..8 are the same for their own channel number. Opens
 * the channel's page under the button's label.
 */
class StoreTabClickListener1 implements View.OnClickListener {

	final StoreActivity activity;
	/**
	 * Fixed at construction: 1 for this class, and 2 to 8 for the subclasses.
	 */
	private final int channel;

	StoreTabClickListener1(StoreActivity storeActivity) {
		this(storeActivity, 1);
	}

	StoreTabClickListener1(StoreActivity storeActivity, int channel) {
		this.activity = storeActivity;
		this.channel = channel;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.activity, StoreWebActivity.class);
		// The clicked view must be a TextView; any other view type makes this cast throw
		// ClassCastException.
		intent.putExtra("name", ((TextView) view).getText().toString());
		// Channel 3 gives ApiConfig.STORE_URL followed by "3".
		intent.putExtra("url", ApiConfig.STORE_URL + this.channel);
		this.activity.startActivity(intent);
	}
}
