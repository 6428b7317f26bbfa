/*
 * Tab listener that marks tab 0 selected through selectTab, then moves the pager to page 0, the
 * reverse of the search screen's order.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class ShoppingTabZeroClick implements View.OnClickListener {
    final ShoppingActivity activity;

    ShoppingTabZeroClick(ShoppingActivity shoppingActivity) {
        this.activity = shoppingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectTab(0);
        this.activity.viewPager.setCurrentItem(0);
    }
}
