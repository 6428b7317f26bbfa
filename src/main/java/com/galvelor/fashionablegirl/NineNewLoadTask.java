package com.galvelor.fashionablegirl;

class NineNewLoadTask implements Runnable {
    final NineNewActivity activity;

    NineNewLoadTask(NineNewActivity nineNewActivity) {
        this.activity = nineNewActivity;
    }

    @Override
    public void run() {
        try {
            // enabled is assigned before message 1 is sent, so the handler reads the new value.
            this.activity.enabled = this.activity.helper.getState(this.activity);
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1));
        } catch (Exception e) {
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(-1));
            e.printStackTrace();
        }
    }
}
