/*
 * Grid item listener for ShoppingActivity that passes the tapped position to openProduct with a
 * fixed label and category index 3; sibling grid listeners use 0, 1, 2 and 4.
 */
package com.galvelor.fashionablegirl;

import android.view.View;
import android.widget.AdapterView;

class ShoppingAccessoryItemClick implements AdapterView.OnItemClickListener {
    final ShoppingActivity activity;

    ShoppingAccessoryItemClick(ShoppingActivity shoppingActivity) {
        this.activity = shoppingActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.openProduct("配饰", position, 3);
    }
}
