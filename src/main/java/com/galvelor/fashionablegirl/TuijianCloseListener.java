/*
 * Click handler that finishes TuijianActivity, closing the screen it is attached to.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class TuijianCloseListener implements View.OnClickListener {
	final TuijianActivity activity;
    TuijianCloseListener(TuijianActivity tuijianActivity){
        activity=tuijianActivity;
    }
        @Override
        public void onClick(View v) {
            // 结束本Activity
            activity.finish();
        }
}
