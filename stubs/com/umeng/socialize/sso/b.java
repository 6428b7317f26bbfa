// Stand-in for Umeng social's QZone login handler; adding it does nothing.
package com.umeng.socialize.sso;

import android.app.Activity;

public class b extends s {
	public b(Activity activity, String appId, String appKey) {
	}

	public void i() {
	}
}
