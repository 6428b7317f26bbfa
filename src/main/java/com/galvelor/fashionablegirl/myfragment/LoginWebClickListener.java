/*
 * Click listener that opens HuodongLoginWebActivity from the NineFragment. Unlike the BaoKuan,
 * value and Zhideimai listeners, it sends no analytics event and no extras.
 */
package com.galvelor.fashionablegirl.myfragment;

import android.content.Intent;
import android.view.View;

import com.galvelor.fashionablegirl.HuodongLoginWebActivity;

class LoginWebClickListener implements View.OnClickListener {
	final NineFragment fragment;

	LoginWebClickListener(NineFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), HuodongLoginWebActivity.class);
		fragment.startActivity(intent);
	}
}
