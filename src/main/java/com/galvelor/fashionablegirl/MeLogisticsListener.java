/*
 * Click listener on the Me screen that logs a "me" analytics event and opens WebActivity with flag
 * 2005 on ApiConfig's logistics URL. The same string serves as the page title, the stats extra and
 * the event label.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.galvelor.fashionablegirl.util.ApiConfig;

class MeLogisticsListener implements View.OnClickListener {
    final MeActivity activity;

    MeLogisticsListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, WebActivity.class);
        intent.putExtra("flag", 2005);
        intent.putExtra("url", ApiConfig.logisticsUrl);
        intent.putExtra("titleContent", "我的物流状态");
        intent.putExtra("actStats", "我的物流状态");
        MobclickAgent.onEvent(this.activity, "me", "我的物流状态");
        this.activity.startActivity(intent);
    }
}
