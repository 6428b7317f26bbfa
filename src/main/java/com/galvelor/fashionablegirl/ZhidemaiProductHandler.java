/*
 * Handles ZhidemaiProductLoadTask results on the main thread. On 1002 with a non-null items list
 * it builds a ProductDetailAdapter from items and layoutParams, binds it, and then attaches a
 * scroll listener. A null list and a 1001 both show the activity's no-data toast instead.
 */
package com.galvelor.fashionablegirl;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galvelor.fashionablegirl.adapter.ProductDetailAdapter;

class ZhidemaiProductHandler extends Handler {

    final ZhidemaiProductActivity activity;

    ZhidemaiProductHandler(ZhidemaiProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1002:
                if (activity.items != null) {
                    activity.adapter = new ProductDetailAdapter(activity, activity.items, activity.layoutParams);
                    activity.listView.setAdapter(activity.adapter);
                    // The activity.new syntax creates an inner-class instance tied to this
                    // activity. It is attached only after data is bound, so a null or failed load
                    // leaves no scroll listener set by this handler.
                    activity.listView.setOnScrollListener(activity.new ProductScrollListener());
                } else {
                    activity.showNoDataToast();
                }
                // Hidden for a list, a null result and a failure (1001) alike.
                activity.loadingLayout.setVisibility(View.GONE);
                break;
            case 1001:
                activity.showNoDataToast();
                activity.loadingLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
