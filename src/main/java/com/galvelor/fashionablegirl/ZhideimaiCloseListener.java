/*
 * Click listener that closes the ZhideimaiActivity it was built with by calling finish on it.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class ZhideimaiCloseListener implements View.OnClickListener {

    final ZhideimaiActivity activity;

    ZhideimaiCloseListener(ZhideimaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
