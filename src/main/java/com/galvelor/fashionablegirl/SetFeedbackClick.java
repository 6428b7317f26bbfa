/*
 * Settings entry that creates a FeedbackAgent for the activity, opens its feedback screen, then
 * logs a set/feedBack analytics event.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class SetFeedbackClick implements View.OnClickListener {
    final SetActivity activity;

    SetFeedbackClick(SetActivity setActivity) {
        this.activity = setActivity;
    }

    @Override
    public void onClick(View v) {
        new com.umeng.fb.FeedbackAgent(this.activity).startFeedbackActivity();
        MobclickAgent.onEvent(this.activity, "set", "feedBack");
    }
}
