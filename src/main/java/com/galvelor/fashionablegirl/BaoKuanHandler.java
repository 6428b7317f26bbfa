/*
 * Applies, on the handler's thread, the results that loaders left in BaoKuanActivity's fields:
 * 1002 binds the first page, 1003 appends a later page, and 1001 reports a failure. It shares
 * dataList, moreList, adapter and page with the activity and its loaders, and page grows by one on
 * each successful load.
 */
package com.galvelor.fashionablegirl;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.galvelor.fashionablegirl.adapter.MatchChoiceAdapter;

/**
 * 1002 is the first page, 1003 the next page, 1001 a failure.
 */
class BaoKuanHandler extends Handler {
	final BaoKuanActivity activity;

	BaoKuanHandler(BaoKuanActivity baoKuanActivity) {
		this.activity = baoKuanActivity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case 1002:
				if (this.activity.dataList != null) {
					// The adapter is built only here, so a 1003 message needs an earlier
					// successful 1002.
					this.activity.adapter = new MatchChoiceAdapter(this.activity, this.activity.dataList);
					this.activity.listView.setAdapter(this.activity.adapter);
					this.activity.loadingLayout.setVisibility(View.GONE);
					// If page was 1 before the first load, it becomes 2, so any later failure
					// counts as the end of the list.
					this.activity.page += 1;
				} else {
					Toast.makeText(this.activity.getApplicationContext(), "当前网络无数据可加载...", Toast.LENGTH_LONG).show();
				}
				break;
			case 1003:
				if (this.activity.moreList != null) {
					this.activity.dataList.addAll(this.activity.moreList);
					this.activity.adapter.notifyDataSetChanged();
					this.activity.page += 1;
					break;
				}
				// no next page: falls through
			case 1001:
				// A failed or empty later page is the end of the list.
				if (this.activity.page != 1) {
					this.activity.footerView.setVisibility(View.GONE);
					Toast.makeText(this.activity.getApplicationContext(), "亲！我们已经到底了...", Toast.LENGTH_LONG).show();
				} else {
					this.activity.loadingLayout.setVisibility(View.GONE);
					Toast.makeText(this.activity.getApplicationContext(), "当前网络无数据可加载...", Toast.LENGTH_LONG).show();
				}
				break;
		}
	}
}
