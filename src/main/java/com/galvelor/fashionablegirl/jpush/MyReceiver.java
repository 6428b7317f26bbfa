/*
 * Handles JPush broadcasts by branching on the intent action. Registration, unregistration, custom
 * message, notification received and rich-push callback are only logged, while an opened
 * notification starts WelcomeActivity. Each broadcast is logged first with a dump of its extras.
 */
package com.galvelor.fashionablegirl.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.galvelor.fashionablegirl.WelcomeActivity;

public class MyReceiver extends BroadcastReceiver {
   private static final String TAG = "MyReceiver";
  
   @Override
   public void onReceive(Context context, Intent intent) {
       // This one extras bundle feeds the first log line, each branch's key lookup and the extras
       // passed on to WelcomeActivity.
       Bundle bundle = intent.getExtras();
       Log.d(TAG, "onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));
      
       if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
           Log.d(TAG, "接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
                   
       } else if (JPushInterface.ACTION_UNREGISTER.equals(intent.getAction())) {
           Log.d(TAG, "接收UnRegistration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
       } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
           Log.d(TAG, "接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
              
       } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
           Log.d(TAG, "接收到推送下来的通知");
           // Read as an int, the same type bundleToString uses for this key.
           int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
           Log.d(TAG, "接收到推送下来的通知的ID: " + notifactionId);
              
       } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
           Log.d(TAG, "用户点击打开了通知");
          
           //打开自定义的Activity
           Intent i = new Intent(context, WelcomeActivity.class);   
           // All push extras are copied so WelcomeActivity gets the notification's payload.
           i.putExtras(bundle);
           // A receiver's context is not an Activity, so Android requires FLAG_ACTIVITY_NEW_TASK
           // to start one from it.
           i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
           context.startActivity(i);
          
       } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
           Log.d(TAG, "用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
          
       } else {
           Log.d(TAG, "Unhandled intent - " + intent.getAction());
       }
   }
  
   /**
    * Writes one "\nkey:..., value:..." line per extra. The notification id is read with getInt
    * because it is an int, and every other key uses getString, which yields null for a value that
    * is not a String.
    */
   private static String bundleToString(Bundle bundle){
       StringBuilder sb = new StringBuilder();
       for (String key : bundle.keySet()) {
           if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
               sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
           }else {
               sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
           }
       }
       return sb.toString();
   }
  
    
}
