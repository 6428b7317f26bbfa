/*
 * Applies results posted by BaokuanDetailsLoadTask on the main thread. Message 1007 arrives after
 * the loader has returned, and a non-null productList is then bound to detailList through a new
 * ProductListAdapter. Message 1001 arrives when the load threw. A null productList and a 1001 show
 * the same long toast, and any other code is ignored.
 */
package com.galvelor.fashionablegirl;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.galvelor.fashionablegirl.adapter.ProductListAdapter;

class BaokuanDetailsHandler extends Handler {

    final BaokuanDetailsActivity activity;

    BaokuanDetailsHandler(BaokuanDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                activity.loadingLayout.setVisibility(View.GONE);
                Toast.makeText(activity.getApplicationContext(), "当前网络无数据可加载...", Toast.LENGTH_LONG).show();
                break;
            case 1007:
                // The loading view is hidden when products arrived or the load failed (1001); on null
                // it stays visible.
                if (activity.productList != null) {
                    // Built anew for each 1007 and sized with headerParams; it is stored on the
                    // activity, replacing any earlier adapter.
                    activity.adapter = new ProductListAdapter(activity, activity.productList, activity.headerParams);
                    activity.detailList.setAdapter(activity.adapter);
                    activity.loadingLayout.setVisibility(View.GONE);
                } else {
                    Toast.makeText(activity.getApplicationContext(), "当前网络无数据可加载...", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }
}
