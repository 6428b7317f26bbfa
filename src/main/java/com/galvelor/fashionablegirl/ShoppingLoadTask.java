/*
 * Background task that fetches ShoppingActivity's product groups from SHOPPING_URL into
 * productLists, then posts 1002, or posts 1001 if the fetch throws.
 */
package com.galvelor.fashionablegirl;

import com.galvelor.fashionablegirl.util.ApiConfig;

class ShoppingLoadTask implements Runnable {
    final ShoppingActivity activity;

    ShoppingLoadTask(ShoppingActivity shoppingActivity) {
        this.activity = shoppingActivity;
    }

    @Override
    public void run() {
        try {
            // productLists is assigned before 1002 is sent, since the handler reads the field, not
            // the message.
            this.activity.productLists = this.activity.dataRepository.getCategoryGroups(ApiConfig.SHOPPING_URL, this.activity);
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1002));
        } catch (Exception e) {
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1001));
        }
    }
}
