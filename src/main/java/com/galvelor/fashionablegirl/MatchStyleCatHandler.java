/*
 * Main-thread handler that turns Match_Style_CatActivity's worker results into UI. Message 1007
 * builds a ProductListAdapter from the loaded items and header params, attaches it to the list and
 * hides the loading layout. Message 1001 is sent when a load fails; it hides the loading layout
 * and shows the no-data toast.
 */
package com.galvelor.fashionablegirl;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.galvelor.fashionablegirl.adapter.ProductListAdapter;

class MatchStyleCatHandler extends Handler {
    final Match_Style_CatActivity activity;

    MatchStyleCatHandler(Match_Style_CatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1001:
                this.activity.loadingLayout.setVisibility(View.GONE);
                Toast.makeText(this.activity.getApplicationContext(), "当前网络无数据可加载...",
                        Toast.LENGTH_LONG).show();
                break;
            case 1007:
                if (this.activity.items != null) {
                    this.activity.adapter = new ProductListAdapter(this.activity, this.activity.items,
                            this.activity.headerParams);
                    this.activity.listView.setAdapter(this.activity.adapter);
                    this.activity.loadingLayout.setVisibility(View.GONE);
                } else {
                    Toast.makeText(this.activity.getApplicationContext(), "当前网络无数据可加载...",
                            Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
