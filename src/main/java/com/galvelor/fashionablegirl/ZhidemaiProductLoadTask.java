/*
 * Worker-thread load for ZhidemaiProductActivity: it requests ZHIDEMAI_URL with a type query taken
 * from moreUrl, stores the goods list in items and posts 1002, or posts 1001 if the load throws.
 */
package com.galvelor.fashionablegirl;

import com.galvelor.fashionablegirl.util.ApiConfig;

class ZhidemaiProductLoadTask implements Runnable {

    final ZhidemaiProductActivity activity;

    ZhidemaiProductLoadTask(ZhidemaiProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // moreUrl is appended as it is; with moreUrl "2" the request goes to ZHIDEMAI_URL
            // followed by "?type=2".
            activity.items = activity.loader.getGoodsList(activity, ApiConfig.ZHIDEMAI_URL + "?type=" + activity.moreUrl);
            activity.handler.sendMessage(activity.handler.obtainMessage(1002));
        } catch (Exception e) {
            activity.handler.sendMessage(activity.handler.obtainMessage(1001));
            e.printStackTrace();
        }
    }
}
