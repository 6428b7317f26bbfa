/*
 * Click listener that closes the CollectActivity it was built with by calling finish on it.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class CollectBackListener implements View.OnClickListener {

    final CollectActivity activity;

    CollectBackListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
