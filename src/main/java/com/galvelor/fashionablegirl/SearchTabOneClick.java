/*
 * Click listener that moves SearchActivity's pager to page 1, then marks tab 1 selected through
 * selectTab.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class SearchTabOneClick implements View.OnClickListener {
    final SearchActivity activity;

    SearchTabOneClick(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.viewPager.setCurrentItem(1);
        this.activity.selectTab(1);
    }
}
