/*
 * Decides what the cannot-connect screen's single button does.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;

/**
 * "返回……" (3002) goes back; "重新试试……" starts the app anew from the splash, which checks
 * the network.
 */
class RetryClickListener implements View.OnClickListener {
	final CannotConnectInternetActivity activity;
	RetryClickListener(CannotConnectInternetActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.flag != 3002) {
			Intent intent = new Intent(activity, WelcomeActivity.class);
			// These flags clear the current task, so WelcomeActivity starts as the new root.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			activity.startActivity(intent);
		}
		// Runs in both cases; for 3002 it is the only action.
		activity.finish();
	}
}
