/*
 * Opens one product in WebActivity when it is tapped, as long as the device has a network
 * connection. The item is fixed when the listener is built, so the row it belongs to is decided at
 * bind time, not at tap time.
 */
package com.galvelor.fashionablegirl.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galvelor.fashionablegirl.WebActivity;
import com.galvelor.fashionablegirl.model.CollectItem;
import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.NetworkUtil;

/**
 * Opens the left product of a row in WebActivity, as ProductClickListener does.
 */
class ContentLeftClickListener implements View.OnClickListener {
	final Activity activity;
	final CollectItem item;

	ContentLeftClickListener(ContentGridAdapter adapter, int pos) {
		// The row is read from adapter.items here, in the constructor, so later changes to that
		// list do not change which product this listener opens.
		this(adapter.activity, adapter.items.get(pos));
	}

	ContentLeftClickListener(Activity activity, CollectItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// With no connection, no screen opens and only the "network off" toast is shown.
		if (NetworkUtil.isNetworkAvailable(activity)) {
			Intent intent = new Intent(activity, WebActivity.class);
			intent.putExtra("flag", 2001);
			intent.putExtra("titleContent", item.getTitle());
			// The page address is the item URL prefix with the product id appended, and flag 2001
			// goes to WebActivity with it.
			intent.putExtra("url", ApiConfig.ITEM_URL + item.getId());
			intent.putExtra("bean", item);
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity, "网络未打开！请检查网络连接...", Toast.LENGTH_LONG).show();
		}
	}
}
