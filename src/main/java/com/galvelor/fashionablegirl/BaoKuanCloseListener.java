/*
 * Click listener that closes the BaoKuanActivity it was built with by calling finish on it.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class BaoKuanCloseListener implements View.OnClickListener {

    final BaoKuanActivity activity;

    BaoKuanCloseListener(BaoKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
