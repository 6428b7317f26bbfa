/*
 * Click listener on the Me screen that logs a "me" analytics event and opens WebActivity with flag
 * 2005 on ApiConfig's cart URL. The same string is passed for the title and stats extras.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.galvelor.fashionablegirl.util.ApiConfig;

class MeCartListener implements View.OnClickListener {
    final MeActivity activity;

    MeCartListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, WebActivity.class);
        intent.putExtra("flag", 2005);
        intent.putExtra("url", ApiConfig.cartUrl);
        intent.putExtra("titleContent", "我的购物车");
        intent.putExtra("actStats", "我的购物车");
        // The event is logged before startActivity, so the click is recorded even if the launch
        // later fails.
        MobclickAgent.onEvent(this.activity, "me", "我的购物车");
        this.activity.startActivity(intent);
    }
}
