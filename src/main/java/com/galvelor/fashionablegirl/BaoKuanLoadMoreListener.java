/*
 * Answers the multi-column list's load-more callback for BaoKuanActivity.
 */
package com.galvelor.fashionablegirl;

import com.huewu.pla.lib.MultiColumnListView;

class BaoKuanLoadMoreListener implements MultiColumnListView.OnLoadMoreListener {

    final BaoKuanActivity activity;

    BaoKuanLoadMoreListener(BaoKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // A new task is made on each call because an AsyncTask instance can be executed only once.
        new BaoKuanLoadMoreTask(this).execute(null, null, null);
    }
}
