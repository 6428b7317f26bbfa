/*
 * Splash screen that records the screen width when created and checks connectivity each time it
 * resumes. When connected, it marks ScreenUtil as online and posts WelcomeJumpRunnable after
 * splashDelay. When offline, it shows a dialog whose buttons go to WelcomeNetworkSettingsListener
 * and WelcomeOfflineDialogListener. Umeng and Baidu page statistics are paired across onResume and
 * onPause.
 */
package com.galvelor.fashionablegirl;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.galvelor.fashionablegirl.util.NetworkUtil;
import com.galvelor.fashionablegirl.util.ScreenUtil;
import com.galvelor.fashionablegirl.myactivity.BasicActivity;

public class WelcomeActivity extends BasicActivity {
	/**
	 * Splash wait in milliseconds, as passed to Handler.postDelayed.
	 */
	private final int splashDelay = 1000;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		MobclickAgent.openActivityDurationTrack(false);
		saveScreenWidth();
	}

	final void scheduleMainStart() {
		// Each call posts a new WelcomeJumpRunnable on a fresh Handler, so each online resume
		// schedules one more jump.
		new Handler().postDelayed(new WelcomeJumpRunnable(this), splashDelay);
	}

	private void showNetworkDialog(String title, String message,
			String icon, String positiveButton, String negativeButton) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title).setMessage(message)
		.setPositiveButton(positiveButton, new WelcomeNetworkSettingsListener(this))
		.setNegativeButton(negativeButton, new WelcomeOfflineDialogListener(this));
		builder.show();
	}

	@Override
	public void onResume() {
		super.onResume();
		// This check runs on every resume, so after returning from network settings the activity
		// is checked again.
		Boolean state = NetworkUtil.isConnected(getApplicationContext());
		if (!state) {
			showNetworkDialog("网络未打开！", "亲！您的网络未打开，点击“确定”设置网络，点击“取消”，读取历史缓存浏览。", null, "确定", 
					"取消");
		} else {
			ScreenUtil.setOnline(true);
			scheduleMainStart();
		}
		MobclickAgent.onPageStart("欢迎界面");
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("欢迎界面");
		StatService.onPause(this);
	}
	
	
	private void saveScreenWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Stores the width in pixels of the default display, for other screens to size items from.
		ScreenUtil.setScreenWidth(dm.widthPixels);
	}

}
