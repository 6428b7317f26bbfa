/*
 * Opens a web search for a tapped history entry. It starts WebActivity with flag 2002, SEARCH_URL
 * plus the URL-encoded entry name, a title and a stats label, then copies the name into the search
 * box.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.AppUtils;

class SearchHistoryItemClick implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchHistoryItemClick(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes historyItems; clicks are ignored while that list is null.
        if (this.activity.historyItems != null) {
            Intent intent = new Intent(this.activity, WebActivity.class);
            intent.putExtra("flag", 2002);
            intent.putExtra("url", ApiConfig.SEARCH_URL + AppUtils.encodeUrl(this.activity.historyItems.get(position).getName()));
            intent.putExtra("titleContent", "搜索：" + this.activity.historyItems.get(position).getName());
            intent.putExtra("actStats", "搜索页");
            this.activity.startActivity(intent);
            // Setting the text fires any TextWatcher on searchInput. The selection then puts the
            // cursor after the last character, e.g. index 4 for a four-character name.
            this.activity.searchInput.setText(this.activity.historyItems.get(position).getName());
            this.activity.searchInput.setSelection(this.activity.historyItems.get(position).getName().length());
        }
    }
}
