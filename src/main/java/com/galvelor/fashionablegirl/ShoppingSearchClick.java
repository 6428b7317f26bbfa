/*
 * Search button on ShoppingActivity that starts SearchActivity with a plain intent and no extras,
 * leaving the shopping screen in the back stack.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;

class ShoppingSearchClick implements View.OnClickListener {
    final ShoppingActivity activity;

    ShoppingSearchClick(ShoppingActivity shoppingActivity) {
        this.activity = shoppingActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, SearchActivity.class);
        this.activity.startActivity(intent);
    }
}
