/*
 * Starts ValueActivity from the fragment on a tap, then logs a button_click analytics event with
 * this entry's label. The fragment reference is used only to reach its activity.
 */
package com.galvelor.fashionablegirl.myfragment;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.galvelor.fashionablegirl.ValueActivity;

// 今日特价
class ValueClickListener implements View.OnClickListener {
	final NineFragment fragment;

	ValueClickListener(NineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(fragment.getActivity(), ValueActivity.class);

		fragment.startActivity(intent);

		MobclickAgent.onEvent(fragment.getActivity(), "button_click", "九块九主页今日特价");
	}
}
