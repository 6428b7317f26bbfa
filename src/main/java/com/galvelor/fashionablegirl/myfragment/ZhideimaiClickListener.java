/*
 * Starts ZhideimaiActivity from the fragment on a tap, then logs a button_click analytics event
 * with this entry's label. The fragment reference is used only to reach its activity.
 */
package com.galvelor.fashionablegirl.myfragment;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.galvelor.fashionablegirl.ZhideimaiActivity;

// 值得买
class ZhideimaiClickListener implements View.OnClickListener {
	final NineFragment fragment;

	ZhideimaiClickListener(NineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(fragment.getActivity(), ZhideimaiActivity.class);

		fragment.startActivity(intent);
		MobclickAgent.onEvent(fragment.getActivity(), "button_click", "九块九主页值得买");
	}

}
