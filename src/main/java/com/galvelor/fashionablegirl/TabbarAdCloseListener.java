/*
 * Click handler that hides TabbarActivity's ad layout with GONE, so it stops taking space as well
 * as showing.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class TabbarAdCloseListener implements View.OnClickListener {
	final TabbarActivity activity;
	TabbarAdCloseListener(TabbarActivity tabbarActivity){
	    activity=tabbarActivity;
	}
	@Override
	public void onClick(View v) {
		activity.adLayout.setVisibility(View.GONE);
	}

}
