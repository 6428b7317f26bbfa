// Stand-in for Umeng's analytics agent under its obfuscated name; hands each call on to MobclickAgent.
package com.umeng.a;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class f {
	public static void a(String page) {
		MobclickAgent.onPageStart(page);
	}

	public static void b(String page) {
		MobclickAgent.onPageEnd(page);
	}

	public static void b(Context context) {
		MobclickAgent.onResume(context);
	}

	public static void a(Context context) {
		MobclickAgent.onPause(context);
	}

	public static void b(Context context, String id) {
		MobclickAgent.onEvent(context, id, null);
	}

	public static void b(Context context, String id, String label) {
		MobclickAgent.onEvent(context, id, label);
	}

	public static void d(Context context) {
		MobclickAgent.updateOnlineConfig(context);
	}

	public static String e(Context context, String name) {
		return MobclickAgent.getConfigParams(context, name);
	}

	/** Activity duration tracking switch; nothing is tracked here. */
	public static void d(boolean on) {
	}
}
