// Stand-in for the points-wall SDK's init (older main screen): the ad service is not rebuilt.
package com.beyond;

import android.content.Context;

public class b {
	public static void a(Context context, String appKey) {
	}
}
