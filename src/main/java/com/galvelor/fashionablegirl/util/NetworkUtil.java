/*
 * Checks the active network and, when there is none, opens the offline screen on top of the
 * calling activity.
 */
package com.galvelor.fashionablegirl.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galvelor.fashionablegirl.CannotConnectInternetActivity;

public class NetworkUtil {

	public static Boolean isConnected(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// No active network gives null info, which counts as offline. The return value is boxed
		// but never null.
		return info != null && info.isConnected();
	}

	public static boolean isNetworkAvailable(Activity activity) {
		return isConnected(activity);
	}

	/**
	 * Without a network, shows the offline screen; its "返回" goes back to the cached content.
	 */
	public static void checkNetwork(Activity activity) {
		if (!isConnected(activity)) {
			Intent intent = new Intent(activity, CannotConnectInternetActivity.class);
			intent.putExtra("flag", 3002);
			// The caller is not finished, so it stays beneath the offline screen. The check runs
			// once per call and does not watch for the network coming back.
			activity.startActivity(intent);
		}
	}
}
