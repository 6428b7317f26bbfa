/*
 * Opens the FAQ page from settings by starting WebActivity with flag 2004, a fixed title and
 * ApiConfig.FAQ_URL, then logs a set event labelled tip.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.galvelor.fashionablegirl.util.ApiConfig;

class SetFaqClick implements View.OnClickListener {
    final SetActivity activity;

    SetFaqClick(SetActivity setActivity) {
        this.activity = setActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, WebActivity.class);
        // This is the same flag AboutStoreClick uses for its fixed web page.
        intent.putExtra("flag", 2004);
        intent.putExtra("titleContent", "常见问题");
        intent.putExtra("url", ApiConfig.FAQ_URL);
        this.activity.startActivity(intent);
        MobclickAgent.onEvent(this.activity, "set", "tip");
    }
}
