/*
 * Reads the install channel from manifest metadata and a device identifier, each with a fallback
 * instead of an exception.
 */
package com.galvelor.fashionablegirl.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class ChannelUtil {

	// 渠道名，取自清单中的UMENG_CHANNEL
	public static String getChannel(Context context) {
		try {
			// A missing metaData bundle throws NullPointerException, which the catch turns into
			// empty text. A bundle without the key returns null instead.
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
		} catch (Exception e) {
			return "";
		}
	}

	// 设备号，无权限读取时用ANDROID_ID
	public static String getOid(Context context) {
		try {
			// getDeviceId may return null. Only a SecurityException switches to ANDROID_ID.
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (SecurityException e) {
			return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
	}

	public static String getAppOid(Context context) {
		return getOid(context);
	}
}
