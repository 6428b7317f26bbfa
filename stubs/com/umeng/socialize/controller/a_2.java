// Stand-in for Umeng social's service factory (obfuscated name).
package com.umeng.socialize.controller;

public class a_2 {
	public static UMSocialService a(String descriptor) {
		return new UMSocialService();
	}
}
