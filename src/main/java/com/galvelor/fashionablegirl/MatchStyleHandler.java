/*
 * Main-thread handler that applies Match_StyleActivity's paged load results. Message 1007 installs
 * the first page through a new MatchChoiceAdapter. Message 1003 appends a further batch to
 * styleItems and refreshes the adapter that already exists. Message 1001 reports a failed load.
 * The page field grows by one after each successful load, so it always points at the next page to
 * request.
 */
package com.galvelor.fashionablegirl;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.galvelor.fashionablegirl.adapter.MatchChoiceAdapter;

class MatchStyleHandler extends Handler {
	final Match_StyleActivity activity;

	MatchStyleHandler(Match_StyleActivity match_StyleActivity) {
		this.activity = match_StyleActivity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case 1003:
				if (this.activity.moreItems != null) {
					// This step relies on the adapter created by an earlier 1007, because it
					// notifies that adapter in place rather than building a new one.
					this.activity.styleItems.addAll(this.activity.moreItems);
					this.activity.adapter.notifyDataSetChanged();
					// For example, after the first page page goes from 1 to 2, and one appended
					// batch makes it 3.
					this.activity.page += 1;
				} else {
					// A null batch counts as the end of the list, and page is left unchanged.
					showNoMoreData();
				}
				break;
			case 1007:
				if (this.activity.styleItems != null) {
					this.activity.adapter = new MatchChoiceAdapter(this.activity, this.activity.styleItems);
					this.activity.listView.setAdapter(this.activity.adapter);
					this.activity.loadingLayout.setVisibility(View.GONE);
					this.activity.page += 1;
				} else {
					Toast.makeText(this.activity.getApplicationContext(), "当前网络无数据可加载...", Toast.LENGTH_LONG).show();
				}
				break;
			case 1001:
				// If page is still 1, the first load failed, so the loading view goes and a no-data toast
				// is shown. A later failure is treated as the end of the list and hides the footer.
				if (this.activity.page != 1) {
					this.activity.footerView.setVisibility(View.GONE);
					Toast.makeText(this.activity.getApplicationContext(), "亲！我们已经到底了...", Toast.LENGTH_LONG).show();
					break;
				} else {
					this.activity.loadingLayout.setVisibility(View.GONE);
					Toast.makeText(this.activity.getApplicationContext(), "当前网络无数据可加载...", Toast.LENGTH_LONG).show();
					break;
				}
		}
	}

	/**
	 * Hides the load-more footer and shows a short end-of-list toast. It uses the activity as
	 * context and LENGTH_SHORT, whereas the 1001 path uses the application context and
	 * LENGTH_LONG.
	 */
	protected void showNoMoreData() {
		this.activity.footerView.setVisibility(View.GONE);
		Toast.makeText(this.activity, "亲！我们已经到底了...", Toast.LENGTH_SHORT).show();
	}
}
