/*
 * Handles the search button. If the trimmed input is empty, it shows a short toast and stops;
 * otherwise it opens WebActivity with flag 2002 and the encoded keyword appended to SEARCH_URL.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.AppUtils;

class SearchSubmitClick implements View.OnClickListener {
    final SearchActivity activity;

    SearchSubmitClick(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onClick(View view) {
        // Because of the trim, input made only of spaces counts as empty.
        String keyword = this.activity.searchInput.getText().toString().trim();
        if (keyword == null || keyword.length() == 0) {
            Toast.makeText(this.activity, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this.activity, WebActivity.class);
        intent.putExtra("flag", 2002);
        intent.putExtra("url", ApiConfig.SEARCH_URL + AppUtils.encodeUrl(keyword));
        // The title re-reads and trims the input, giving the same text as keyword.
        intent.putExtra("titleContent", "搜索：" + this.activity.searchInput.getText().toString().trim());
        intent.putExtra("actStats", "搜索页");
        this.activity.startActivity(intent);
    }
}
