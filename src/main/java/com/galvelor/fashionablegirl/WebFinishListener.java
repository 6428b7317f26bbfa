/*
 * Click listener that closes the WebActivity it was built with by calling finish on it.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class WebFinishListener implements View.OnClickListener {

    final WebActivity activity;

    WebFinishListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
