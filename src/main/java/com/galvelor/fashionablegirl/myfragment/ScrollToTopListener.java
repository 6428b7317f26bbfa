/*
 * Click handler that moves the NineFragment list straight to position 0 with no offset from the
 * top.
 */
package com.galvelor.fashionablegirl.myfragment;

import android.view.View;

class ScrollToTopListener implements View.OnClickListener {
	final NineFragment fragment;

	ScrollToTopListener(NineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.listView.setSelectionFromTop(0, 0);
	}
}
