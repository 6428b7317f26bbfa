/*
 * Main-thread handler that binds SearchActivity's loaded data to its lists. 1101 wraps resultItems
 * in a SearchResultAdapter for searchResultList, while 1102 and 1103 bind hotLists entries 0 and 1
 * to firstList and secondList. When the data is null, the lists stay as they were.
 */
package com.galvelor.fashionablegirl;

import android.os.Handler;
import android.os.Message;

import com.galvelor.fashionablegirl.adapter.SearchResultAdapter;

class SearchResultHandler extends Handler {
    final SearchActivity activity;

    SearchResultHandler(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1101:
                if (this.activity.resultItems != null) {
                    // searchAdapter always refers to the adapter built most recently.
                    this.activity.searchAdapter = new SearchResultAdapter(this.activity, this.activity.resultItems);
                    this.activity.searchResultList.setAdapter(this.activity.searchAdapter);
                    return;
                }
                return;
            case 1102:
            case 1103:
                // Entries 0 and 1 are read, so hotLists must hold at least two entries. After this
                // case, searchAdapter is the adapter for secondList.
                if (this.activity.hotLists != null && this.activity.hotLists.get(1) != null) {
                    this.activity.searchAdapter = new SearchResultAdapter(this.activity, this.activity.hotLists.get(0));
                    this.activity.firstList.setAdapter(this.activity.searchAdapter);
                    this.activity.searchAdapter = new SearchResultAdapter(this.activity, this.activity.hotLists.get(1));
                    this.activity.secondList.setAdapter(this.activity.searchAdapter);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
