/*
 * Tab listener that marks tab 2 selected through selectTab, then moves the pager to page 2, the
 * reverse of the search screen's order.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class ShoppingTabTwoClick implements View.OnClickListener {
    final ShoppingActivity activity;

    ShoppingTabTwoClick(ShoppingActivity shoppingActivity) {
        this.activity = shoppingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectTab(2);
        this.activity.viewPager.setCurrentItem(2);
    }
}
