/*
 * Main-thread handler for HuodongLoginWebActivity that reacts only to message 1002, which
 * HuodongLoginInfoRunnable posts after it fetches the lottery. When the lottery's status string is
 * "true", the handler records whether the draw has started and saves the lottery through
 * ScreenUtil. It then opens HuodongDetailsActivity with the current URL and finishes the login
 * screen. Message 1001 and all other codes are ignored.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.galvelor.fashionablegirl.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

class HuodongLoginHandler extends Handler {
	final HuodongLoginWebActivity activity;

	HuodongLoginHandler(HuodongLoginWebActivity huodongLoginWebActivity) {
		this.activity = huodongLoginWebActivity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case 1002:
				if (this.activity.lottery != null) {
					if ("true".equals(this.activity.lottery.getStatus())) {
						// The draw is open once today's first start time has come.
						String first = this.activity.lottery.getStartTimes()[0];
						// Zero-padded HH:mm strings compare lexically in time order, so "09:30"
						// sorts before "10:00". A null first start time yields "false".
						String now = new SimpleDateFormat("HH:mm").format(new Date());
						ScreenUtil.setLotteryTimeFlag(String.valueOf(first != null && now.compareTo(first) >= 0));
						ScreenUtil.saveLottery(this.activity.lottery);
						Intent intent = new Intent(this.activity.getApplicationContext(), HuodongDetailsActivity.class);
						// The "Url" extra carries currentUrl, which HuodongLoginWebViewClient has
						// already extended with the app_id parameter.
						intent.putExtra("Url", this.activity.currentUrl);
						this.activity.startActivity(intent);
						this.activity.finish();
					}
				}
				break;
		}
	}
}
