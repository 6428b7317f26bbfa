package com.galvelor.fashionablegirl;

import android.os.Handler;
import android.os.Message;

class NineNewHandler extends Handler {
    final NineNewActivity activity;

    NineNewHandler(NineNewActivity nineNewActivity) {
        this.activity = nineNewActivity;
    }

    @Override
    public void handleMessage(Message message) {
        // Codes come from NineNewLoadTask: 1 after a load, -1 after a failure; 8 is View.GONE, 0
        // is View.VISIBLE.
        switch (message.what) {
            case -1:
                this.activity.dianleButton.setVisibility(8);
                return;
            case 1:
                if (this.activity.exiting) {
                    this.activity.dianleButton.setVisibility(0);
                    return;
                }
                this.activity.dianleButton.setVisibility(8);
                return;
            default:
                return;
        }
    }
}
