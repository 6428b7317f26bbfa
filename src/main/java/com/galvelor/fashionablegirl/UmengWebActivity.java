/*
 * Opens a web page whose address arrives as the "URL" extra of the launching intent, with
 * JavaScript enabled and an UmengWebViewClient attached. Pressing the back key always starts
 * WelcomeActivity and finishes this screen instead of returning to the previous one. The screen
 * also stores the display width in ScreenUtil for other screens to read.
 */
package com.galvelor.fashionablegirl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.umeng.analytics.MobclickAgent;
import com.galvelor.fashionablegirl.util.ScreenUtil;

/**
 * 消息推送界面
 */
public class UmengWebActivity extends Activity 
{

	ProgressBar progressBar = null;// 进度条
	private WebView webView;// 网页浏览控件

	private String url = null;// 链接地址

	private ImageView backButton;// 返回按钮

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_umeng_web);//网页布局

		readUrlExtra();// 获取传递过来的值
		// Other screens size their layouts from this stored width through
		// ScreenUtil.getScreenWidth.
		storeScreenWidth();//保存屏幕宽度

		// 首先得到网页浏览的控件实例
		backButton = (ImageView) findViewById(R.id.back);//返回按钮
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);

		webView = (WebView) findViewById(R.id.webview);

		webView.getSettings().setJavaScriptEnabled(true);// 设置启用javascript支持
		webView.setDrawingCacheEnabled(true);//开启绘图缓存
		webView.canGoBackOrForward(10);
		webView.loadUrl(url);//加载网页

		// Hidden right after loadUrl is called, while the page itself keeps loading
		// asynchronously.
		progressBar.setVisibility(View.GONE);
		// Cleared after the load call so the history starts from this page.
		webView.clearHistory();//清除历史记录

		bindListeners();//绑定监听事件
	}

	/**
	 * 保存屏幕宽度
	 */
	private void storeScreenWidth() 
	{
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		ScreenUtil.setScreenWidth(dm.widthPixels);
	}

	/**
	 * 得到传递过来的url
	 */
	private void readUrlExtra() 
	{
		// 消息接收
		Bundle extras = this.getIntent().getExtras();
		// With no extras, the user is sent to WelcomeActivity and this activity finishes. When
		// extras exist but lack "URL", getString returns null.
		if (extras != null)
		{
			url = extras.getString("URL");
		}
		else 
		{
			// 要求回到主界面
			Intent intent = new Intent(getApplicationContext(),WelcomeActivity.class);
			startActivity(intent);
			finish();
		}

	}

	private void bindListeners() 
	{
		// 返回按钮单击事件
		backButton.setOnClickListener(new UmengWebSkipListener(this));
		webView.setWebViewClient(new UmengWebViewClient(this));
	}

	/**
	 * 后退事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			// 要求回到主界面
			Intent intent = new Intent(getApplicationContext(),WelcomeActivity.class);
			startActivity(intent);
			finish();
		}
		// Returns true for the back key so the system's default back handling is skipped. Any
		// other key, such as a volume key, gets super's result.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("Umeng_push");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("Umeng_push");
		MobclickAgent.onPause(this);
	}
}
