// Stand-in for Umeng's update checker: there is no update service, so the check does nothing.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	public static void update(Context context) {
	}
}
