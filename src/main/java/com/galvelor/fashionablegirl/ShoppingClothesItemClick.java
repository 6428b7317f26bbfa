/*
 * Item listener for one of ShoppingActivity's grids that calls openProduct with its own label, the
 * tapped position and category index 0.
 */
package com.galvelor.fashionablegirl;

import android.view.View;
import android.widget.AdapterView;

class ShoppingClothesItemClick implements AdapterView.OnItemClickListener {
    final ShoppingActivity activity;

    ShoppingClothesItemClick(ShoppingActivity shoppingActivity) {
        this.activity = shoppingActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.openProduct("服装", position, 0);
    }
}
