/*
 * Click handler that hides WebActivity's popLayout, the same view that WebSearchHandler hides when
 * message 1301 arrives.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class WebHideClickListener implements View.OnClickListener {
	final WebActivity activity;
	WebHideClickListener(WebActivity webActivity){
	    activity=webActivity;
	}
	@Override
	public void onClick(View view) {
		activity.popLayout.setVisibility(View.GONE);
	}

}
