/*
 * On click, jumps the ZhidemaiProductActivity list back to its first position with no offset from
 * the top.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class ZhidemaiProductScrollTopListener implements View.OnClickListener {

    final ZhidemaiProductActivity activity;

    ZhidemaiProductScrollTopListener(ZhidemaiProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.listView.setSelectionFromTop(0, 0);
    }
}
