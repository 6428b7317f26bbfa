/*
 * Shows or hides the activity's dianleButton from the result code that LoadRunnable posts.
 */
package com.galvelor.fashionablegirl;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class UiHandler extends Handler {
    final NineActivity activity;

    UiHandler(NineActivity nineActivity) {
        this.activity = nineActivity;
    }

    @Override
    public void handleMessage(Message message) {
        // 1 after LoadRunnable has read the switch, -1 after a failure.
        if (message.what == 1 && this.activity.enabled) {
            this.activity.dianleButton.setVisibility(View.VISIBLE);
        } else if (message.what == 1 || message.what == -1) {
            this.activity.dianleButton.setVisibility(View.GONE);
        }
    }
}
