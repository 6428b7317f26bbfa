/*
 * Click listener that finishes its HuodongLoginWebActivity whenever the bound view is clicked,
 * with no other checks.
 */
package com.galvelor.fashionablegirl;

import android.view.View;

class HuodongLoginCloseListener implements View.OnClickListener  {
	final HuodongLoginWebActivity activity;

	HuodongLoginCloseListener(HuodongLoginWebActivity huodongLoginWebActivity) {
		this.activity = huodongLoginWebActivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
