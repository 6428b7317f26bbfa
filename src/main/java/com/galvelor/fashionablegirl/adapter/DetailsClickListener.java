/*
 * Opens the detail screen for one outfit picture, passing its picture URL, like count, content id
 * and count to that activity as intent extras.
 */
package com.galvelor.fashionablegirl.adapter;

import android.content.Intent;
import android.view.View;

import com.galvelor.fashionablegirl.BaokuanDetailsActivity;

class DetailsClickListener implements View.OnClickListener {
	private final int position;
	final MatchChoiceAdapter adapter;
	DetailsClickListener(MatchChoiceAdapter adapter, int pos) {
		this.adapter = adapter;
		position = pos;
	}

	// 获取商品对应数据,进行数据传递
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, BaokuanDetailsActivity.class);
		// The item is looked up when the click happens, using the position fixed at construction,
		// so the list must still hold that index.
		intent.putExtra("pic_url", adapter.items.get(position).getPicUrl());
		intent.putExtra("love", adapter.items.get(position).getLove());
		intent.putExtra("content_id", adapter.items.get(position).getContentId());
		intent.putExtra("count_num", adapter.items.get(position).getCountNum());
		adapter.activity.startActivity(intent);

	}
}
