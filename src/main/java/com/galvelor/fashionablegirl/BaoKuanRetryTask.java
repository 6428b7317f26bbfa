package com.galvelor.fashionablegirl;

/**
 * Same request and messages as BaoKuanLoadTask; the next page is appended to dataList.
 */
class BaoKuanRetryTask implements Runnable {

    final BaoKuanActivity activity;

    BaoKuanRetryTask(BaoKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.dataList.addAll(activity.loader.getItemPics(activity, activity.requestUrl));
            activity.handler.sendMessage(activity.handler.obtainMessage(1002));
        } catch (Exception e) {
            activity.handler.sendMessage(activity.handler.obtainMessage(1001));
        }
    }
}
