// Stand-in for an obfuscated Umeng start-up call (older main screen): does nothing.
package com.umeng.b;

import android.app.Activity;

public class a_2 {
	public static void a(Activity activity) {
	}
}
