/*
 * Click listener on the Me screen that logs a "me" analytics event and opens WebActivity with flag
 * 2005 on ApiConfig's Taobao login URL. The same string serves as the page title, the stats extra
 * and the event label.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.galvelor.fashionablegirl.util.ApiConfig;

class MeTaobaoLoginListener implements View.OnClickListener {
    final MeActivity activity;

    MeTaobaoLoginListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, WebActivity.class);
        intent.putExtra("flag", 2005);
        intent.putExtra("url", ApiConfig.taobaoLoginUrl);
        intent.putExtra("titleContent", "淘宝账号登录");
        intent.putExtra("actStats", "淘宝账号登录");
        MobclickAgent.onEvent(this.activity, "me", "淘宝账号登录");
        this.activity.startActivity(intent);
    }
}
