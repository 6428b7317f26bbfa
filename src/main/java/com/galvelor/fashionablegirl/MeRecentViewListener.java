/*
 * Click listener on the Me screen that logs a "me" analytics event and opens WebActivity with flag
 * 2005 on ApiConfig's recent-view URL. The same string serves as the page title, the stats extra
 * and the event label.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.galvelor.fashionablegirl.util.ApiConfig;

class MeRecentViewListener implements View.OnClickListener {
    final MeActivity activity;

    MeRecentViewListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, WebActivity.class);
        intent.putExtra("flag", 2005);
        intent.putExtra("url", ApiConfig.recentViewUrl);
        intent.putExtra("titleContent", "最经浏览商品");
        intent.putExtra("actStats", "最经浏览商品");
        MobclickAgent.onEvent(this.activity, "me", "最经浏览商品");
        this.activity.startActivity(intent);
    }
}
