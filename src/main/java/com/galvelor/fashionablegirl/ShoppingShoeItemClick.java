/*
 * Item listener for one of ShoppingActivity's grids that calls openProduct with its own label, the
 * tapped position and category index 1.
 */
package com.galvelor.fashionablegirl;

import android.view.View;
import android.widget.AdapterView;

class ShoppingShoeItemClick implements AdapterView.OnItemClickListener {
    final ShoppingActivity activity;

    ShoppingShoeItemClick(ShoppingActivity shoppingActivity) {
        this.activity = shoppingActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.openProduct("鞋子", position, 1);
    }
}
