/*
 * Runnable for a worker thread: it fetches the item pictures for the activity's requestUrl into
 * dataList, then posts message 1002 to the activity's handler, or 1001 if the fetch throws.
 */
package com.galvelor.fashionablegirl;

class BaoKuanLoadTask implements Runnable {

    final BaoKuanActivity activity;

    BaoKuanLoadTask(BaoKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.dataList = activity.loader.getItemPics(activity, activity.requestUrl);
            // dataList is set before the message is sent, so the handler sees the new list.
            activity.handler.sendMessage(activity.handler.obtainMessage(1002));
        } catch (Exception e) {
            activity.handler.sendMessage(activity.handler.obtainMessage(1001));
        }
    }
}
