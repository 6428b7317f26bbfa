/*
 * Worker-thread load for ZhideimaiActivity: it fetches the goods list from ApiConfig.ZHIDEMAI_URL
 * into items, then posts 1002, or posts 1001 and prints the stack trace if the fetch throws.
 */
package com.galvelor.fashionablegirl;

import com.galvelor.fashionablegirl.util.ApiConfig;

class ZhideimaiLoadTask implements Runnable {

    final ZhideimaiActivity activity;

    ZhideimaiLoadTask(ZhideimaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // items is written here on the worker thread and read by the handler only after 1002
            // arrives.
            activity.items = activity.loader.getGoodsList(activity, ApiConfig.ZHIDEMAI_URL);
            activity.handler.sendMessage(activity.handler.obtainMessage(1002));
        } catch (Exception e) {
            activity.handler.sendMessage(activity.handler.obtainMessage(1001));
            e.printStackTrace();
        }
    }
}
