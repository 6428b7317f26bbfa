/*
 * Turns a tap on a search result into a web search. It starts WebActivity with the search URL for
 * the item's name, a title and a stats label, then puts the name in the search box.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.AppUtils;

class SearchResultItemClick implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchResultItemClick(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes resultItems, the list the handler's 1101 case binds to
        // searchResultList; clicks do nothing until it loads.
        if (this.activity.resultItems != null) {
            // Flag 2002 and the actStats label match SearchHistoryItemClick and SearchSubmitClick,
            // so all three open the same kind of page.
            Intent intent = new Intent(this.activity, WebActivity.class);
            intent.putExtra("flag", 2002);
            intent.putExtra("url", ApiConfig.SEARCH_URL + AppUtils.encodeUrl(this.activity.resultItems.get(position).getName()));
            intent.putExtra("titleContent", "搜索：" + this.activity.resultItems.get(position).getName());
            intent.putExtra("actStats", "搜索页");
            this.activity.startActivity(intent);
            // setText fires any TextWatcher on searchInput, and setSelection puts the cursor at
            // the end, e.g. position 3 for a three-character name.
            this.activity.searchInput.setText(this.activity.resultItems.get(position).getName());
            this.activity.searchInput.setSelection(this.activity.resultItems.get(position).getName().length());
        }
    }
}
