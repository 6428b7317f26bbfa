// Stand-in for the points-wall SDK: the ad service is not rebuilt, so init and show do nothing.
package com.beyond;

import android.content.Context;

public class c {
	public static void a(Context context, String appId) {
	}

	public static void a(Context context) {
	}
}
