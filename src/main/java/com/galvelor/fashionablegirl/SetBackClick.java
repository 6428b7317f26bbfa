/*
 * Back button listener for SetActivity that finishes the settings screen on any click.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class SetBackClick implements View.OnClickListener {
    final SetActivity activity;

    SetBackClick(SetActivity setActivity) {
        this.activity = setActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
