/*
 * Tab listener that marks tab 3 selected through selectTab, then moves the pager to page 3, the
 * reverse of the search screen's order.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class ShoppingTabThreeClick implements View.OnClickListener {
    final ShoppingActivity activity;

    ShoppingTabThreeClick(ShoppingActivity shoppingActivity) {
        this.activity = shoppingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectTab(3);
        this.activity.viewPager.setCurrentItem(3);
    }
}
