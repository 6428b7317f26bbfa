/*
 * Worker-thread load for BaokuanDetailsActivity: it fetches the product list for contentUrl and
 * posts 1007, or logs the error and posts 1001 if the fetch throws.
 */
package com.galvelor.fashionablegirl;

class BaokuanDetailsLoadTask implements Runnable {

    final BaokuanDetailsActivity activity;

    BaokuanDetailsLoadTask(BaokuanDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Written on this worker thread and read on the main thread by the handler once the
            // message arrives.
            activity.productList = activity.loader.getItemList(activity, activity.contentUrl);
            activity.handler.sendMessage(activity.handler.obtainMessage(1007));
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendMessage(activity.handler.obtainMessage(1001));
        }
    }
}
