/*
 * Static helpers for checking whether a package is installed, skipping ads for installed apps,
 * URL-encoding query values and checking the format of a tag or alias.
 */
package com.galvelor.fashionablegirl.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AppUtils {

	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			// getPackageInfo throws NameNotFoundException for a package that is not installed, and
			// that exception becomes false.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	// 已安装该应用时不再展示其广告
	public static boolean isAdSkipped(Context context, String packageName) {
		return isAppInstalled(context, packageName);
	}

	public static String encode(String s) {
		return encodeUrl(s);
	}

	/**
	 * Form-encodes in UTF-8, so a space becomes + and & becomes %26. UTF-8 is always supported, so
	 * the fallback that returns s is not reached in practice; a null s throws
	 * NullPointerException.
	 */
	public static String encodeUrl(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}

	// JPush的tag与alias只允许字母、数字、下划线、汉字及@!#$&*+=.|
	public static boolean isValidTagAlias(String s) {
		// Matches the whole string, so an empty string fails and a null one throws. "tag_1"
		// passes, and "a b" fails on the space.
		return s.matches("[\\w\\u4e00-\\u9fa5@!#$&*+=.|]+");
	}
}
