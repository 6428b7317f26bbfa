/*
 * Click listener that keeps a reference to an AboutActivity, but its onClick body is empty, so a
 * click has no effect.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class AboutClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
