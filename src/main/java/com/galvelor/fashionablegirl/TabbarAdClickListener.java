/*
 * Click handler on the launch ad that opens WebActivity with flag 2003 and the ad's url and title,
 * once TabbarActivity.adInfo has been loaded; while adInfo is null the click does nothing.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;

class TabbarAdClickListener implements View.OnClickListener {
	final TabbarActivity activity;
	TabbarAdClickListener(TabbarActivity tabbarActivity){
	    activity=tabbarActivity;
	}
	@Override
	public void onClick(View v) {
		if (activity.adInfo != null) {
			Intent intent = new Intent(activity, WebActivity.class);
			intent.putExtra("flag", 2003);
			intent.putExtra("url", activity.adInfo.getUrl());
			intent.putExtra("titleContent", activity.adInfo.getTitle());
			// The ad title is sent a second time under adb, and actStats carries a fixed
			// splash-screen label.
			intent.putExtra("adb", activity.adInfo.getTitle());
			intent.putExtra("actStats", "开机闪屏");
			activity.startActivity(intent);
		}
	}

}
