/*
 * Main-thread handler for ShoppingProductActivity. Its only handled code, 1004, shows the product
 * at currentIndex through switchProduct; other codes, 1001 included, are ignored.
 */
package com.galvelor.fashionablegirl;

import android.os.Handler;
import android.os.Message;

class ShoppingProductHandler extends Handler {
    final ShoppingProductActivity activity;

    ShoppingProductHandler(ShoppingProductActivity shoppingProductActivity) {
        this.activity = shoppingProductActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1004:
                // currentIndex is read when the message runs, not when it was sent.
                this.activity.switchProduct(this.activity.currentIndex);
                return;
            default:
                return;
        }
    }
}
