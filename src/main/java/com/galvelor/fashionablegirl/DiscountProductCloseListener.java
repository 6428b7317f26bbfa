/*
 * Click listener that closes the DiscountProductActivity it was built with by calling finish on
 * it.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class DiscountProductCloseListener implements View.OnClickListener {

    final DiscountProductActivity activity;

    DiscountProductCloseListener(DiscountProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
