// Stand-in for Umeng's update checker: there is no update service, so the check does nothing.
package com.umeng.update;

import android.app.Activity;

public class c {
	public static void c(Activity activity) {
	}
}
