/*
 * On click, sets the activity's current adapter on its list view again, so the list shows that
 * adapter's data.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class BaoKuanShowListListener implements View.OnClickListener {

    final BaoKuanActivity activity;

    BaoKuanShowListListener(BaoKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.listView.setAdapter(activity.adapter);
    }
}
