/*
 * Skip button handler that starts WelcomeActivity and then finishes UmengWebActivity, so Back from
 * the welcome screen does not return to this page.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.view.View;

class UmengWebSkipListener implements View.OnClickListener {
		final UmengWebActivity activity;
		UmengWebSkipListener(UmengWebActivity umengWebActivity){
			activity=umengWebActivity;
		}
		@Override 
		public void onClick(View view) {
			Intent intent = new Intent(activity.getApplicationContext(),
					WelcomeActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
}
