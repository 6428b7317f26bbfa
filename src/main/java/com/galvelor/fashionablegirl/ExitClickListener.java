/*
 * Quits the app from the cannot-connect screen.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

/**
 * Leaves the app: finishes this screen and the app's screens below it.
 */
class ExitClickListener implements View.OnClickListener {
	final CannotConnectInternetActivity activity;
	ExitClickListener(CannotConnectInternetActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// Finishes this activity and every activity below it that shares its affinity.
		activity.finishAffinity();
	}
}
