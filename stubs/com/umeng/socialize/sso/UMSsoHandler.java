// Stand-in for Umeng social's login handler, which takes a login screen's result; adding it does nothing.
package com.umeng.socialize.sso;

import android.content.Intent;

public class UMSsoHandler {
	public void addToSocialSDK() {
	}

	/**
	 * Ignores the result, so no login ever completes.
	 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
