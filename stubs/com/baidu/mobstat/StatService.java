// Stand-in for Baidu's statistics service: statistics are dropped.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
	/**
	 * Baidu's SDK marks the start of a page visit here, but this body records nothing.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void setAppChannel(Context context, String channel, boolean save) {
	}

	public static void setOn(Context context, int flags) {
	}

	public static void setDebugOn(boolean on) {
	}
}
