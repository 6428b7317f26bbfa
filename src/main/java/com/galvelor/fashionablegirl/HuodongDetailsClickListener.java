/*
 * Click listener for HuodongDetailsActivity that acts only when NetworkUtil reports a connection.
 * It then branches on the activity's state field: state 0 reloads the details, and states 1 and 2
 * each show a long toast.
 */
package com.galvelor.fashionablegirl;

import android.view.View;
import android.widget.Toast;

import com.galvelor.fashionablegirl.util.NetworkUtil;

class HuodongDetailsClickListener implements View.OnClickListener {
	final HuodongDetailsActivity activity;
	HuodongDetailsClickListener(HuodongDetailsActivity huodongDetailsActivity) {
		this.activity = huodongDetailsActivity;
	}

	@Override
	public void onClick(View view) {
		Boolean isConnected = NetworkUtil.isConnected(this.activity.getApplicationContext());
		// Without a connection the click is silently dropped, and any state other than 0, 1 or 2
		// also falls through with no effect.
		if (isConnected) {
			switch (this.activity.state) {
				case 0:
					this.activity.loadDetails();
					break;
				case 1:  // 已参与抽奖
					Toast.makeText(this.activity.getApplicationContext(), "您已参与抽奖",
							Toast.LENGTH_LONG).show();
					break;
				case 2:  // 未至抽奖时间段
					Toast.makeText(this.activity.getApplicationContext(), "未至抽奖时间段",
							Toast.LENGTH_LONG).show();
					break;
			}
		}
	}
}
