/*
 * On click, jumps the ZhideimaiActivity list to its first position with no offset from the top.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class ZhideimaiScrollTopListener implements View.OnClickListener {

    final ZhideimaiActivity activity;

    ZhideimaiScrollTopListener(ZhideimaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.listView.setSelectionFromTop(0, 0);
    }
}
