package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;

import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.AppUtils;

class WebSearchClickListener implements View.OnClickListener {
	final WebActivity activity;
	WebSearchClickListener(WebActivity webActivity){
	    activity=webActivity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WebActivity.class);
		intent.putExtra("flag", 2002);
		// shareTitle is appended encoded to SEARCH_URL. The new WebActivity opens with flag 2002 and
		// a 搜索 title prefix.
		intent.putExtra("url", ApiConfig.SEARCH_URL+AppUtils.encodeUrl(activity.shareTitle));
		intent.putExtra("titleContent", "搜索："+activity.shareTitle);	
		activity.startActivity(intent);
	}
}
