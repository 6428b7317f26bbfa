/*
 * Main-thread handler for MeActivity that applies the loaded menuItems to the screen when
 * MeLoadRunnable posts 1002. Message 1001 and all other codes are ignored.
 */
package com.galvelor.fashionablegirl;

import android.os.Handler;
import android.os.Message;

class MeHandler extends Handler {
    final MeActivity activity;

    MeHandler(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1002:
                MeActivity.applyMenuItems(this.activity, this.activity.menuItems);
                break;
        }
    }
}
