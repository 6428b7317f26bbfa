/*
 * Runnable that opens TabbarActivity and then finishes WelcomeActivity, so pressing Back on the
 * main screen does not return to the welcome screen.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;

class WelcomeJumpRunnable implements Runnable {

    final WelcomeActivity activity;

    WelcomeJumpRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        /* 跳转到主Activity，并结束此Activity */
        Intent mainIntent = new Intent();
        mainIntent.setClass(activity, TabbarActivity.class);
        activity.startActivity(mainIntent);
        activity.finish();
    }
}
