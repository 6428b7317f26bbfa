// Stand-in for JPush's custom-layout notification style holder; JPushInterface ignores it.
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder extends BasicPushNotificationBuilder {
	public int layoutIconDrawable;
	public String developerArg0;

	/**
	 * Layout and view IDs are dropped here.
	 */
	public CustomPushNotificationBuilder(Context context, int layout, int iconViewId, int titleViewId,
			int textViewId) {
		super(context);
	}
}
