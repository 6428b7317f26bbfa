/*
 * Click listener that sets the activity's current adapter field on its list view again,
 * redisplaying whatever data that adapter holds.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class MatchStyleShowAdapterListener implements View.OnClickListener {
    final Match_StyleActivity activity;

    MatchStyleShowAdapterListener(Match_StyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.listView.setAdapter(this.activity.adapter);
    }
}
