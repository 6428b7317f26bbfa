/*
 * Click listener that finishes its Match_Style_CatActivity on each click, closing that screen
 * whichever view was pressed.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class MatchStyleCatCloseListener implements View.OnClickListener {
    final Match_Style_CatActivity activity;
    MatchStyleCatCloseListener(Match_Style_CatActivity match_Style_CatActivity) {
        this.activity = match_Style_CatActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
