/*
 * Click listener that closes the ZhidemaiProductActivity it was built with by calling finish on
 * it.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class ZhidemaiProductCloseListener implements View.OnClickListener {

    final ZhidemaiProductActivity activity;

    ZhidemaiProductCloseListener(ZhidemaiProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
