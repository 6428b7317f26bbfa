/*
 * Tab listener that marks tab 1 selected through selectTab, then moves the pager to page 1, the
 * reverse of the search screen's order.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class ShoppingTabOneClick implements View.OnClickListener {
    final ShoppingActivity activity;

    ShoppingTabOneClick(ShoppingActivity shoppingActivity) {
        this.activity = shoppingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectTab(1);
        this.activity.viewPager.setCurrentItem(1);
    }
}
