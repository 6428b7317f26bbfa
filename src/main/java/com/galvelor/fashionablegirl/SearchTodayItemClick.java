/*
 * Turns a tap on the first hot-search list into a search. It opens WebActivity on the search URL
 * for the tapped name and copies that name into the search box.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.AppUtils;

class SearchTodayItemClick implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchTodayItemClick(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes the first group of hotLists, the list bound to firstList;
        // clicks do nothing until that group loads.
        if (this.activity.hotLists != null && this.activity.hotLists.get(0) != null) {
            Intent intent = new Intent(this.activity, WebActivity.class);
            // WebActivity receives flag 2002, the URL, a title made of the prefix plus the name,
            // and "搜索页" as actStats.
            intent.putExtra("flag", 2002);
            // Only the copy in the URL is encoded by AppUtils.encodeUrl. The title and the search
            // box get the raw name.
            intent.putExtra("url", ApiConfig.SEARCH_URL + AppUtils.encodeUrl(this.activity.hotLists.get(0).get(position).getName()));
            intent.putExtra("titleContent", "搜索：" + this.activity.hotLists.get(0).get(position).getName());
            intent.putExtra("actStats", "搜索页");
            // The search box is filled after the new screen starts, so it holds the term when the
            // user comes back.
            this.activity.startActivity(intent);
            // The name is copied into the input with the cursor at its end, e.g. a 3-character
            // name puts it at index 3.
            this.activity.searchInput.setText(this.activity.hotLists.get(0).get(position).getName());
            this.activity.searchInput.setSelection(this.activity.hotLists.get(0).get(position).getName().length());
        }
    }
}
