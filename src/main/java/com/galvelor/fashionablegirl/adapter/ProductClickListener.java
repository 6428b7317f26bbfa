/*
 * Opens a product page in WebActivity when a product row is tapped, if the network is available,
 * and shows a long toast otherwise. The product's title, its page URL and a CollectItem built from
 * its fields are passed as intent extras.
 */
package com.galvelor.fashionablegirl.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galvelor.fashionablegirl.WebActivity;
import com.galvelor.fashionablegirl.model.CollectItem;
import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.NetworkUtil;

class ProductClickListener implements View.OnClickListener {
	
	private final int position;
	final ProductListAdapter adapter;
	
	ProductClickListener(ProductListAdapter adapter, int pos) {
		this.adapter = adapter;
		position = pos;
	}

	// 获取商品对应数据,进行数据传递
	@Override
	public void onClick(View v) {
		
		// The network is checked on every tap, so the page never opens while offline.
		if (NetworkUtil.isNetworkAvailable(adapter.activity)) {
			Intent intent = new Intent(adapter.activity, WebActivity.class);
			intent.putExtra("flag", 2001);
			intent.putExtra("titleContent", adapter.items.get(position).getTitle());
			// The page URL is the ApiConfig item prefix followed by the product id.
			intent.putExtra("url", ApiConfig.ITEM_URL + adapter.items.get(position).getId());
			// The CollectItem takes the product's price for both price arguments and a fixed "10"
			// as its last argument.
			intent.putExtra("bean", new CollectItem(adapter.items.get(position).getId(), adapter.items.get(position).getTitle(), adapter.items.get(position).getPicUrl(), 
					adapter.items.get(position).getPrice(), adapter.items.get(position).getPrice(), "10"));
			adapter.activity.startActivity(intent);
		} else {
			Toast.makeText(adapter.activity, "网络未打开！请检查网络连接...", Toast.LENGTH_LONG).show();
		}
	}
}
