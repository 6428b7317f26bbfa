/*
 * Click listener that closes the BaokuanDetailsActivity it was built with by calling finish on it.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class BaokuanDetailsCloseListener implements View.OnClickListener {

    final BaokuanDetailsActivity activity;

    BaokuanDetailsCloseListener(BaokuanDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
