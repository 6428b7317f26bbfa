/*
 * Ties the channel page's progress bar to the WebView's page-load callbacks.
 */
package com.galvelor.fashionablegirl;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the channel page's progress bar while a page loads.
 */
class StoreWebViewClient extends WebViewClient {

	final StoreWebActivity activity;

	StoreWebViewClient(StoreWebActivity storeWebActivity) {
		this.activity = storeWebActivity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Runs each time a page starts loading, so every navigation shows the bar again.
		activity.progressBar.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Hides the bar once loading ends; both callbacks then fall through to the default
		// WebViewClient behaviour.
		activity.progressBar.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}
}
