/*
 * Click listener for SetActivity whose onClick does nothing, so clicks on its view have no effect.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class SetEmptyClick implements View.OnClickListener {
    final SetActivity activity;

    SetEmptyClick(SetActivity setActivity) {
        this.activity = setActivity;
    }

    @Override
    public void onClick(View v) {
    }
}
