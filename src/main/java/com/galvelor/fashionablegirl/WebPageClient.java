/*
 * WebViewClient for WebActivity. It shows the progress bar while a page loads, hides it and stops
 * the pull-to-refresh spinner when the page finishes, then runs the activity's injectedScript in
 * the page. Links with an http or https scheme load in the same WebView, and links with any other
 * scheme go to the system as an ACTION_VIEW intent.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {

    final WebActivity activity;

    WebPageClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
        //下拉刷新停止
        activity.refreshLayout.setRefreshing(false);
        super.onPageFinished(view, url);
        // Runs on each finished page load, so the script is applied again after every navigation.
        activity.webView.loadUrl("javascript:" + activity.injectedScript);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if (uri.getScheme().equals("http") || uri.getScheme().equals("https")) {
            // An http or https URL whose text contains "tel:" anywhere is dropped: it is neither
            // loaded here nor passed to another app.
            if (url.indexOf("tel:") < 0) {
                view.loadUrl(url);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // If no app handles the scheme, startActivity throws ActivityNotFoundException and
                // the link is ignored.
                activity.startActivity(intent);
            } catch (Exception e) {
            }
        }
        // Returning true tells the WebView this method has dealt with the URL, so it does not load
        // the URL itself; the http case loads it explicitly above.
        return true;
    }
}
