/*
 * Click handler that starts BaoKuanActivity through the fragment and then records a button_click
 * analytics event with this entry's label. It holds the fragment only to reach its activity.
 */
package com.galvelor.fashionablegirl.myfragment;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.galvelor.fashionablegirl.BaoKuanActivity;

// 爆款专区
class BaoKuanClickListener implements View.OnClickListener {
	final NineFragment fragment;

	BaoKuanClickListener(NineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(fragment.getActivity(), BaoKuanActivity.class);

		fragment.startActivity(intent);

		MobclickAgent.onEvent(fragment.getActivity(), "button_click", "九块九主页爆款");
	}
}
