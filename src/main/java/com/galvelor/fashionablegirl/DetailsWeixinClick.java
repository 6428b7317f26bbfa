/*
 * Starts another app's launcher screen by naming its package and activity directly in an explicit
 * intent, and shows a toast instead if that app is absent.
 */
package com.galvelor.fashionablegirl;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Opens WeChat, where the event is followed.
 */
class DetailsWeixinClick implements View.OnClickListener {
	final HuodongDetailsActivity activity;

	DetailsWeixinClick(HuodongDetailsActivity huodongDetailsActivity) {
		this.activity = huodongDetailsActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		// The component fixes both the package and its launcher activity, so no chooser appears.
		intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
		try {
			this.activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this.activity, "未安装微信", Toast.LENGTH_LONG).show();
		}
	}
}
