// Stand-in for Umeng social's settings object; it holds no login handlers.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {
	/**
	 * Always null, unlike Umeng, which returns the handler added for that code.
	 */
	public UMSsoHandler getSsoHandler(int requestCode) {
		return null;
	}
}
