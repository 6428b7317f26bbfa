/*
 * Waits half a second, then posts 1004 to the activity's handler; if the sleep is interrupted, it
 * posts 1001 instead.
 */
package com.galvelor.fashionablegirl;

class ProductDelayTask implements Runnable {
    final ShoppingProductActivity activity;

    ProductDelayTask(ShoppingProductActivity shoppingProductActivity) {
        this.activity = shoppingProductActivity;
    }

    @Override
    public void run() {
        try {
            // The sleep blocks the calling thread for 500 ms, so this task must run off the main
            // thread.
            Thread.sleep(500);
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1004));
        } catch (Exception e) {
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1001));
        }
    }
}
