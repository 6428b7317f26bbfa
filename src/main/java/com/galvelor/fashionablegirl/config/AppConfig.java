/*
 * Holds the app key, app secret and pid in static fields, set once through the static setters.
 */
package com.galvelor.fashionablegirl.config;

public class AppConfig {
	private static String appKey;
	private static String appSecret;
	private static String pid;

	public static void setAppKey(String key) {
		appKey = key;
	}

	public static void setAppSecret(String secret) {
		appSecret = secret;
	}

	public static void setPid(String id) {
		pid = id;
	}
}
