/*
 * Click listener that moves SearchActivity's pager to page 0, then marks tab 0 selected through
 * selectTab.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class SearchTabZeroClick implements View.OnClickListener {
    final SearchActivity activity;

    SearchTabZeroClick(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.viewPager.setCurrentItem(0);
        this.activity.selectTab(0);
    }
}
