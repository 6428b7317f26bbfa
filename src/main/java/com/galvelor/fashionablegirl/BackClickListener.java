/*
 * Closes the TipActivity it was given when the view it is attached to is tapped.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final TipActivity activity;
	BackClickListener(TipActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
