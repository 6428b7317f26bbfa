/*
 * On a tap, passes the activity to c.a and then logs a button_click analytics event through
 * MobclickAgent.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

import com.beyond.c;
import com.umeng.analytics.MobclickAgent;

class DianleClickListener implements View.OnClickListener {
    final NineActivity activity;

    DianleClickListener(NineActivity nineActivity) {
        this.activity = nineActivity;
    }

    @Override
    public void onClick(View view) {
        c.a(this.activity);
        MobclickAgent.onEvent(this.activity, "button_click", "九块九主页积分墙");
    }
}
