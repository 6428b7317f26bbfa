/*
 * Scrolls whichever DiscountActivity tab fragment is selected back to its top.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class DiscountScrollTopListener implements View.OnClickListener {

    final DiscountActivity activity;

    DiscountScrollTopListener(DiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Scrolls the fragment of the selected tab to its top; values other than 0 and 1 do
        // nothing.
        if (activity.selectedTab == 0) {
            activity.storeFragment.scrollToTop();
        }
        // This is a separate if rather than an else-if, but selectedTab can match only one of the
        // two values.
        if (activity.selectedTab == 1) {
            activity.topFragment.scrollToTop();
        }
    }
}
