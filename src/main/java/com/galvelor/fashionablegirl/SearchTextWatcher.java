/*
 * Watches the search box. After each edit that leaves non-blank text, it shows the result list,
 * starts a search for the trimmed text and calls selectTab with -1.
 */
package com.galvelor.fashionablegirl;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String keyword = this.activity.searchInput.getText().toString().trim();
        // Blank text, such as a cleared box, changes nothing, so the result list keeps its current
        // visibility.
        if (keyword != null && keyword.length() != 0) {
            this.activity.searchResultList.setVisibility(View.VISIBLE);
            this.activity.startSearch(keyword);
            this.activity.selectTab(-1);
        }
    }
}
