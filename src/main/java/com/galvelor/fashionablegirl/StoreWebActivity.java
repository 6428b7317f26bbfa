/*
 * Shows one channel's web page, using the channel name and URL read from the launching intent,
 * with a title bar and a back button. initViews must run before readIntent, because readIntent
 * writes to titleView. readIntent must run before setupWebView, because loadUrl needs pageUrl.
 * Opening the page also logs a "store" analytics event tagged with the channel name.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galvelor.fashionablegirl.myactivity.BasicActivity;
import com.galvelor.fashionablegirl.myview.MyWebView;

/**
 * 这里是每个频道的WEB界面。
 */
public class StoreWebActivity extends BasicActivity {

	ProgressBar progressBar = null;
	private MyWebView webView = null;
	private ImageView backButton = null;
	private TextView titleView = null;
	private String pageName = null;
	private String pageUrl = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_web);
		PushAgent.getInstance(this.getApplicationContext()).onAppStart();

		initViews();
		// Must run after initViews so titleView is already found, and before setupWebView so
		// pageUrl is set.
		readIntent();
		setupWebView();
		bindListeners();
	}

	private void bindListeners() {
		webView.setWebViewClient(new StoreWebViewClient(this));
		backButton.setOnClickListener(new StoreWebBackClickListener(this));
	}

	private void readIntent() {
		Intent myIntent = getIntent();
		// getStringExtra returns null when the extra is missing, and that null is then used for
		// the event and the title.
		pageName = myIntent.getStringExtra("name");
		MobclickAgent.onEvent(this, "store", pageName);
		pageUrl = myIntent.getStringExtra("url");
		titleView.setText(pageName);
	}

	private void setupWebView() {
		WebSettings webSettings = webView.getSettings();
		// JavaScript is switched on before loadUrl, so it applies to the first page load.
		webSettings.setJavaScriptEnabled(true);
		webView.setDrawingCacheEnabled(true);
		webView.canGoBackOrForward(10);
		webView.loadUrl(pageUrl);
		webView.clearHistory();
	}

	private void initViews() {
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		webView = (MyWebView) findViewById(R.id.webView);
		backButton = (ImageView) findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same page name.
		MobclickAgent.onPageStart("频道WEB界面");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("频道WEB界面");
	}
}
