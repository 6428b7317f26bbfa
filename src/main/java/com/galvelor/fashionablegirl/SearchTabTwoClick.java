/*
 * Click listener that moves SearchActivity's pager to page 2, then marks tab 2 selected through
 * selectTab.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class SearchTabTwoClick implements View.OnClickListener {
    final SearchActivity activity;

    SearchTabTwoClick(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.viewPager.setCurrentItem(2);
        this.activity.selectTab(2);
    }
}
