/*
 * WebViewClient for the login screen that shows the activity's progress bar while a page loads and
 * hides it when loading finishes. It intercepts each URL load and stores the URL, with an app_id
 * parameter appended, as currentUrl. When that URL contains a token, it sets the login and token
 * flags. It then either posts a refresh or sends the view back to the login page, depending on the
 * stored login and bound flags.
 */
package com.galvelor.fashionablegirl;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.ScreenUtil;

class HuodongLoginWebViewClient extends WebViewClient {
	final HuodongLoginWebActivity activity;

	HuodongLoginWebViewClient(HuodongLoginWebActivity huodongLoginWebActivity) {
		this.activity = huodongLoginWebActivity;
	}

	@Override
	public void onPageFinished(WebView webView, String url) {
		this.activity.progressBar.setVisibility(View.GONE);
		super.onPageFinished(webView, url);
	}

	@Override
	public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
		this.activity.progressBar.setVisibility(View.VISIBLE);
		super.onPageStarted(webView, url, bitmap);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		// The parameter is appended with "&", so the incoming URL is expected to carry a query
		// string already.
		this.activity.currentUrl = url + "&app_id=" + ApiConfig.appId;
		int indexOfToken = this.activity.indexOfToken(this.activity.currentUrl);
		// Only a positive index counts as a token hit. A result of 0 or below leaves the flags and
		// the views untouched.
		if (indexOfToken > 0) {
			// The login page hands on a token: the user is logged in and holds a token.
			ScreenUtil.setLoginFlag("true");
			ScreenUtil.setTokenFlag("true");
			this.activity.itemLayout.setVisibility(View.VISIBLE);
			boolean isLoggedIn = "true".equals(ScreenUtil.isLoggedIn());
			if (isLoggedIn && "true".equals(ScreenUtil.isBound())) {
				HuodongLoginWebActivity.postRefresh(this.activity, 500);
			} else {
				webView.loadUrl(ApiConfig.loginUrl);
				this.activity.itemLayout.setVisibility(View.GONE);
			}
		}
		// Returning true tells WebView that the app handled the URL, so the page does not navigate
		// on its own. Only the explicit loadUrl call changes the page.
		return true;
	}
}
