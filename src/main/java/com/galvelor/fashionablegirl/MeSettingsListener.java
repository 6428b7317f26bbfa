/*
 * Click listener that logs the "me" analytics event with the label "set" and then starts
 * SetActivity, with no extras in the intent.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class MeSettingsListener implements View.OnClickListener {
    final MeActivity activity;
    MeSettingsListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, SetActivity.class);
        MobclickAgent.onEvent(this.activity, "me", "set");
        this.activity.startActivity(intent);
    }
}
