/*
 * Hosts a JavaScript-enabled WebView. It loads the activity page when both the login and token
 * flags are "true", and otherwise loads the login page with the item layout hidden. A custom
 * WebViewClient and a close listener receive this activity. loadInBackground starts a worker
 * thread, and postRefresh lets those helpers schedule a delayed refresh on the caller's thread.
 */
package com.galvelor.fashionablegirl;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.galvelor.fashionablegirl.data.ApiDataLoader;
import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.ScreenUtil;
import com.galvelor.fashionablegirl.model.JoinInfo;

public class HuodongLoginWebActivity extends Activity {
	private WebView webView;
	private ImageView backButton;
	private String callbackUrl;
	private String tokenText;

	ProgressBar progressBar = null;

	private String pendingUrl;

	private ProgressBar spinner;

	ApiDataLoader helper = new ApiDataLoader();
	RelativeLayout itemLayout;
	JoinInfo lottery;

	String currentUrl = null;
	Handler handler = new HuodongLoginHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hudong_web);
		backButton = (ImageView) findViewById(R.id.back);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		webView = (WebView) findViewById(R.id.webview);
		itemLayout = (RelativeLayout) findViewById(R.id.rl_item);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setDrawingCacheEnabled(true);
		webView.canGoBackOrForward(10);
		// Both flags must be exactly "true"; null or any other value sends the user to the login
		// page.
		if ("true".equals(ScreenUtil.getLoginFlag())
				&& "true".equals(ScreenUtil.getTokenFlag())) {
			webView.loadUrl(ApiConfig.huodongWebUrl);
		} else {
			webView.loadUrl(ApiConfig.huodongLoginUrl);
			itemLayout.setVisibility(View.GONE);
		}
		// The progress bar is hidden right after loading starts. clearHistory then drops earlier
		// entries from the back stack.
		progressBar.setVisibility(View.GONE);
		webView.clearHistory();

		bindListeners();
	}

	private void bindListeners() {
		this.backButton.setOnClickListener(new HuodongLoginCloseListener(this));
		webView.setWebViewClient(new HuodongLoginWebViewClient(this));
	}

	final void loadInBackground() {
		new Thread(new HuodongLoginInfoRunnable(this)).start();
	}

	// Lets the listener classes reach the private runDelayed.
	static void postRefresh(HuodongLoginWebActivity activity, int delay) {
		activity.runDelayed(delay);
	}

	private void runDelayed(int delay) {
		// The Handler binds to the calling thread's Looper, so postRefresh must run on a thread
		// with one. delay is in milliseconds.
		Handler handler = new Handler();
		handler.postDelayed(new HuodongLoginRefreshRunnable(this), delay);
	}

	public int indexOfToken(String url) {
		// Returns the position of the first "token" anywhere in the URL, or -1 if absent. For
		// example, "a?token=x" gives 2. A null url throws.
		return url.indexOf("token");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the page instead of going back in the WebView. Other keys keep the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
