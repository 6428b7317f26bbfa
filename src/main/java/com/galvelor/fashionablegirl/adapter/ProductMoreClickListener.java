/*
 * Opens ZhidemaiProductActivity for the tapped item's worth-buying type. It passes the item's
 * "more" value and its type, and the type is the title shown there.
 */
package com.galvelor.fashionablegirl.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvelor.fashionablegirl.ZhidemaiProductActivity;
import com.galvelor.fashionablegirl.model.CollectItem;

/**
 * Opens the list of the item's worth-buying type, titled by the type.
 */
class ProductMoreClickListener implements View.OnClickListener {
	final Activity activity;
	final CollectItem item;

	ProductMoreClickListener(Activity activity, CollectItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Unlike the product listeners, this one starts the activity without first checking the
		// network.
		Intent intent = new Intent(activity, ZhidemaiProductActivity.class);
		intent.putExtra("more", item.getMore());
		intent.putExtra("type", item.getType());
		activity.startActivity(intent);
	}
}
