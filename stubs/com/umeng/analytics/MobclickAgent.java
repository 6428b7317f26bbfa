// Stand-in for Umeng's analytics agent: statistics are dropped; online parameters come from the backend.
package com.umeng.analytics;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONObject;

import android.content.Context;

import com.galvelor.fashionablegirl.util.ApiConfig;

public class MobclickAgent {
	private static volatile Map<String, String> params = new HashMap<String, String>();

	/**
	 * Records nothing, as do the page and event calls below; Umeng logs sessions, pages and
	 * events.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void onEvent(Context context, String id) {
	}

	public static void onEvent(Context context, String id, String label) {
	}

	/** Activity duration tracking switch; nothing is tracked here. */
	public static void openActivityDurationTrack(boolean on) {
	}

	/** Fetches the online parameters in the background; a failed fetch keeps the last ones. */
	public static void updateOnlineConfig(Context context) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Umeng fetches these from its own servers; here a system property, else
					// ApiConfig.BASE_URL, prefixes online_config.
					InputStream in = new URL(System.getProperty("fashionablegirl.api", ApiConfig.BASE_URL)
							+ "online_config").openStream();
					try {
						JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
						Map<String, String> fetched = new HashMap<String, String>();
						for (Iterator<String> keys = json.keys(); keys.hasNext();) {
							String key = keys.next();
							fetched.put(key, json.getString(key));
						}
						params = fetched;
					} finally {
						in.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/** The value last fetched by updateOnlineConfig, or "" when there is none. */
	public static String getConfigParams(Context context, String name) {
		String value = params.get(name);
		return value == null ? "" : value;
	}
}
