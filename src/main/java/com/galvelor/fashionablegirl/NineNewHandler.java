/*
 * Main-thread handler for NineNewActivity that sets dianleButton's visibility from the outcome of
 * a load. A failure hides the button, and a success shows it only while the activity's enabled
 * flag is true.
 */
package com.galvelor.fashionablegirl;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class NineNewHandler extends Handler {
    final NineNewActivity activity;

    NineNewHandler(NineNewActivity nineNewActivity) {
        this.activity = nineNewActivity;
    }

    @Override
    public void handleMessage(Message message) {
        // Codes come from NineNewLoadTask: 1 after a load, -1 after a failure.
        switch (message.what) {
            case -1:
                this.activity.dianleButton.setVisibility(View.GONE);
                return;
            case 1:
                // enabled is read from the activity when the message runs, not carried in the
                // message.
                if (this.activity.enabled) {
                    this.activity.dianleButton.setVisibility(View.VISIBLE);
                    return;
                }
                this.activity.dianleButton.setVisibility(View.GONE);
                return;
            // Any other code leaves the button as it is.
            default:
                return;
        }
    }
}
