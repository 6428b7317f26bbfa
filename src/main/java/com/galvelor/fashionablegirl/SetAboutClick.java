/*
 * Settings entry that logs a set/about analytics event before starting AboutActivity, so the event
 * is recorded even if the launch fails.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class SetAboutClick implements View.OnClickListener {
    final SetActivity activity;

    SetAboutClick(SetActivity setActivity) {
        this.activity = setActivity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(this.activity, "set", "about");
        this.activity.startActivity(new Intent(this.activity, AboutActivity.class));
    }
}
