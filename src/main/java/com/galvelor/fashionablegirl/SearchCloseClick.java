/*
 * Close button listener for SearchActivity that finishes the activity on any click.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class SearchCloseClick implements View.OnClickListener {
    final SearchActivity activity;

    SearchCloseClick(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
