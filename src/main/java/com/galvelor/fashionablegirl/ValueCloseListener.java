/*
 * Click handler that finishes ValueActivity, closing the screen it is attached to.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class ValueCloseListener implements View.OnClickListener {
	final ValueActivity activity;
    ValueCloseListener(ValueActivity valueActivity){
        activity=valueActivity;
    }
        @Override
        public void onClick(View v) {
            // 结束本Activity
            activity.finish();
        }
}
