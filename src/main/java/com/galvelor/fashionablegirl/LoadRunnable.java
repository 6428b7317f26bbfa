/*
 * Reads the state flag into the activity's enabled field and reports to uiHandler with 1 on
 * success or -1 on failure.
 */
package com.galvelor.fashionablegirl;

class LoadRunnable implements Runnable {
    final NineActivity activity;

    LoadRunnable(NineActivity nineActivity) {
        this.activity = nineActivity;
    }

    @Override
    public void run() {
        try {
            // enabled is set before the message is sent.
            this.activity.enabled = this.activity.helper.getState(this.activity);
            this.activity.uiHandler.sendMessage(this.activity.uiHandler.obtainMessage(1));
        } catch (Exception e) {
            this.activity.uiHandler.sendMessage(this.activity.uiHandler.obtainMessage(-1));
            e.printStackTrace();
        }
    }
}
