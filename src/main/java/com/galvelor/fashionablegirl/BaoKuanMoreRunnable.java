/*
 * Fetches the next page from requestUrl with getItemPics and hands it to the activity's handler.
 */
package com.galvelor.fashionablegirl;

/**
 * Loads the next page into moreList and posts 1003; 1001 on failure.
 */
class BaoKuanMoreRunnable implements Runnable {

    final BaoKuanActivity activity;

    BaoKuanMoreRunnable(BaoKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.moreList = activity.loader.getItemPics(activity, activity.requestUrl);
            // moreList is written before the message is sent, so the handler reads the new page.
            activity.handler.sendMessage(activity.handler.obtainMessage(1003));
        } catch (Exception e) {
            activity.handler.sendMessage(activity.handler.obtainMessage(1001));
        }
    }
}
