/*
 * Main-thread handler that finishes ShoppingActivity's initial load. On 1002 with data, it colours
 * the first tab label with the theme colour and binds five product groups to five grids. On 1001,
 * or 1002 with null data, it shows the no-data toast instead.
 */
package com.galvelor.fashionablegirl;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galvelor.fashionablegirl.util.ScreenUtil;

class ShoppingHandler extends Handler {
    final ShoppingActivity activity;

    ShoppingHandler(ShoppingActivity shoppingActivity) {
        this.activity = shoppingActivity;
    }

    @Override
    public void handleMessage(Message message) {
        // 1001 comes from a failed ShoppingLoadTask; it and 1002 both hide the loading layout.
        switch (message.what) {
            case 1001:
                this.activity.showNoDataToast();
                this.activity.loadingLayout.setVisibility(View.GONE);
                return;
            case 1002:
                // Indexes 0 to 4 are read, so productLists must hold at least five groups; group n
                // goes to gridView n, e.g. group 2 to gridView2.
                if (this.activity.productLists != null) {
                    // Only tabLabel0 is coloured here, matching the first page shown after
                    // loading.
                    this.activity.tabLabel0.setTextColor(Color.parseColor(ScreenUtil.getThemeColor()));
                    this.activity.bindGrid(this.activity.gridView0, this.activity.productLists.get(0));
                    this.activity.bindGrid(this.activity.gridView1, this.activity.productLists.get(1));
                    this.activity.bindGrid(this.activity.gridView2, this.activity.productLists.get(2));
                    this.activity.bindGrid(this.activity.gridView3, this.activity.productLists.get(3));
                    this.activity.bindGrid(this.activity.gridView4, this.activity.productLists.get(4));
                } else {
                    this.activity.showNoDataToast();
                }
                this.activity.loadingLayout.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
