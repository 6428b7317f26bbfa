/*
 * Opens WebActivity from AboutActivity on the merchant app URL in ApiConfig. It passes flag 2004,
 * a fixed title and the URL as extras, then records a button_click analytics event.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.galvelor.fashionablegirl.util.ApiConfig;

class AboutStoreClick implements View.OnClickListener {
    final AboutActivity activity;

    AboutStoreClick(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, WebActivity.class);
        intent.putExtra("flag", 2004);
        intent.putExtra("titleContent", "商家版APP");
        intent.putExtra("url", ApiConfig.MERCHANT_APP_URL);
        this.activity.startActivity(intent);
        // The event is logged only after the launch is requested, so a throwing startActivity
        // skips it.
        MobclickAgent.onEvent(this.activity, "button_click", "商家版APP点击");
    }
}
