/*
 * Wraps the JPush push service around one Context: it starts the service, registers tags or an
 * alias, and installs two notification styles. The tag and alias setters validate first and show a
 * short toast instead of calling JPush when input is empty or fails AppUtils.isValidTagAlias.
 */
package com.galvelor.fashionablegirl.jpush;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.galvelor.fashionablegirl.R;
import com.galvelor.fashionablegirl.util.AppUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushHelper {
	/**
	 * Used for every toast, builder and JPushInterface call, so it must stay valid for as long as
	 * this helper is used.
	 */
	private Context context;

	public JPushHelper(Context context) {
		this.context = context;
	}

	public void setTags(String tagsString) {
        // "abc,123,你好"
		tagsString = tagsString.trim();
		if (TextUtils.isEmpty(tagsString)) {
    		Toast.makeText(context, "Tag为空", Toast.LENGTH_SHORT).show();
			return;
		}
		String[] stags = tagsString.split(",");
		// The LinkedHashSet drops duplicate tags but keeps their input order, so "a,b,a" becomes
		// [a, b].
		Set<String> tags = new LinkedHashSet<String>();
		for (String tag : stags) {
			// One invalid tag aborts the whole call, so no tags are set at all.
			if(!AppUtils.isValidTagAlias(tag)){
	    		Toast.makeText(context, "Tag格式不合法", Toast.LENGTH_SHORT).show();
	            return;
			}
			tags.add(tag);
		}
        JPushInterface.setAliasAndTags(context, null, tags);		
	}

	
	
	public void setAlias(String alias) {
		alias = alias.trim();
		if (TextUtils.isEmpty(alias)) {
    		Toast.makeText(context, "Alias 为空！", Toast.LENGTH_SHORT).show();
    		return;
		}
		if (!AppUtils.isValidTagAlias(alias)){
    		Toast.makeText(context, "Alias 格式不合法！", Toast.LENGTH_SHORT).show();
            return;
		
		}
        JPushInterface.setAliasAndTags(context, alias, null);			
	}

	public void setBasicNotification(){
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.statusBarDrawable = R.drawable.ic_launcher;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为点击后自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND;  //设置为铃声
        // Registered under id 1; setCustomNotification uses id 2, which keeps the two styles
        // separate.
        JPushInterface.setPushNotificationBuilder(1, builder);
	}
	
	public void setCustomNotification(){
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(context, 
        		R.layout.customer_notitfication_layout, R.id.icon, R.id.title, R.id.text);
        builder.layoutIconDrawable = R.drawable.logo;
        builder.developerArg0 = "developerArg2";
        JPushInterface.setPushNotificationBuilder(2, builder);
	}

	public void initJPush() {
		Log.d("ExampleApplication", "onCreate");
		//关闭debug模式
        JPushInterface.setDebugMode(false);
        //初始化推送服务
        JPushInterface.init(context);
	}

}
