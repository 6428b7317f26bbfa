/*
 * Click listener that calls finish on its Match_StyleActivity, closing the screen whenever the
 * bound view is clicked.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class MatchStyleCloseListener implements View.OnClickListener {
    final Match_StyleActivity activity;
    MatchStyleCloseListener(Match_StyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
