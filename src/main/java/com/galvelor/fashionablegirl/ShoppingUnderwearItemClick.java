/*
 * Item listener for one of ShoppingActivity's grids that calls openProduct with its own label, the
 * tapped position and category index 4, the highest index used.
 */
package com.galvelor.fashionablegirl;

import android.view.View;
import android.widget.AdapterView;

class ShoppingUnderwearItemClick implements AdapterView.OnItemClickListener {
    final ShoppingActivity activity;

    ShoppingUnderwearItemClick(ShoppingActivity shoppingActivity) {
        this.activity = shoppingActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.openProduct("内衣", position, 4);
    }
}
