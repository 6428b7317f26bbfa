/*
 * Click listener for NineNewActivity that passes the activity to c.a, then logs a button_click
 * analytics event with a fixed label.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

import com.beyond.c;
import com.umeng.analytics.MobclickAgent;

class NineNewPointsClick implements View.OnClickListener {
    final NineNewActivity activity;

    NineNewPointsClick(NineNewActivity nineNewActivity) {
        this.activity = nineNewActivity;
    }

    @Override
    public void onClick(View view) {
        c.a(this.activity);
        MobclickAgent.onEvent(this.activity, "button_click", "九块九主页积分墙");
    }
}
