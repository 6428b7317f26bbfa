/*
 * Answers the list's pull-to-refresh callback for BaoKuanActivity.
 */
package com.galvelor.fashionablegirl;

import com.huewu.pla.lib.MultiColumnPullToRefreshListView;

class BaoKuanRefreshListener implements MultiColumnPullToRefreshListView.OnRefreshListener {

    final BaoKuanActivity activity;

    BaoKuanRefreshListener(BaoKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // A fresh task is built per refresh because an AsyncTask instance can be executed only
        // once.
        new BaoKuanRefreshTask(this).execute(null, null, null);
    }
}
