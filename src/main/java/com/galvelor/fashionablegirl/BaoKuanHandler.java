package com.galvelor.fashionablegirl;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.galvelor.fashionablegirl.adapter.MatchChoiceAdapter;

/**
 * 1002 after a page has loaded (page 1 builds the list, later pages were appended to dataList),
 * 1001 after a failure.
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
				if (this.activity.dataList == null) {
					Toast.makeText(this.activity.getApplicationContext(), "当前网络无数据可加载...", Toast.LENGTH_LONG).show();
				} else if (this.activity.page == 1) {
					this.activity.adapter = new MatchChoiceAdapter(this.activity, this.activity.dataList);
					this.activity.listView.setAdapter(this.activity.adapter);
					this.activity.page += 1;
				} else {
					this.activity.adapter.notifyDataSetChanged();
					this.activity.page += 1;
				}
				this.activity.loadingLayout.setVisibility(View.GONE);
				break;
			case 1001:
				// A failed later page is the end of the list.
				this.activity.loadingLayout.setVisibility(View.GONE);
				this.activity.footerView.setVisibility(View.GONE);
				Toast.makeText(this.activity.getApplicationContext(), this.activity.page == 1 ? "当前网络无数据可加载..." : "亲！我们已经到底了...", Toast.LENGTH_LONG).show();
				break;
		}
	}
}
