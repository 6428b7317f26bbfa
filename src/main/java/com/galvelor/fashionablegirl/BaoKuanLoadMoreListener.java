package com.galvelor.fashionablegirl;

import com.huewu.pla.lib.MultiColumnListView;

class BaoKuanLoadMoreListener implements MultiColumnListView.c {

    final BaoKuanActivity activity;

    BaoKuanLoadMoreListener(BaoKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        new BaoKuanLoadMoreTask(this).execute(null, null, null);
    }
}
