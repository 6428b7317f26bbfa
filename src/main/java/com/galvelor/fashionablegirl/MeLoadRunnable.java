/*
 * Worker-thread task that fetches the app list into menuItems and posts 1002 to MeHandler. Any
 * exception is swallowed, and 1001 is posted instead.
 */
package com.galvelor.fashionablegirl;

class MeLoadRunnable implements Runnable {
    final MeActivity activity;

    MeLoadRunnable(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            this.activity.menuItems = this.activity.helper.getAppList(this.activity);
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1002));
        } catch (Exception e) {
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1001));
        }
    }
}
