/*
 * Back button listener for ShoppingProductActivity that finishes it, returning to the previous
 * screen in the back stack.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class ProductBackClick implements View.OnClickListener {
    final ShoppingProductActivity activity;

    ProductBackClick(ShoppingProductActivity shoppingProductActivity) {
        this.activity = shoppingProductActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
