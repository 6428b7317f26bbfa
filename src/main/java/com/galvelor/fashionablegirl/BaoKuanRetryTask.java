package com.galvelor.fashionablegirl;

/**
 * Same request and messages as BaoKuanLoadTask; on success dataList is replaced, not appended to.
 */
class BaoKuanRetryTask implements Runnable {

    final BaoKuanActivity activity;

    BaoKuanRetryTask(BaoKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.dataList = activity.loader.getBaokuanList(activity, activity.requestUrl);
            activity.handler.sendMessage(activity.handler.obtainMessage(1002));
        } catch (Exception e) {
            activity.handler.sendMessage(activity.handler.obtainMessage(1001));
        }
    }
}
