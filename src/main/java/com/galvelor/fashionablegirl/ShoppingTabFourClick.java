/*
 * Tab listener that marks tab 4 selected through selectTab, then moves the pager to page 4, the
 * reverse of the search screen's order.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class ShoppingTabFourClick implements View.OnClickListener {
    final ShoppingActivity activity;

    ShoppingTabFourClick(ShoppingActivity shoppingActivity) {
        this.activity = shoppingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectTab(4);
        this.activity.viewPager.setCurrentItem(4);
    }
}
