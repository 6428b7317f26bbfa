/*
 * Share button handler: it calls the activity's shareProduct first, then opens shareService's
 * share panel for the activity with false as the second argument.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class WebShareClickListener implements View.OnClickListener {

    final WebActivity activity;

    WebShareClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareProduct();
        activity.shareService.openShare(activity, false);
    }
}
