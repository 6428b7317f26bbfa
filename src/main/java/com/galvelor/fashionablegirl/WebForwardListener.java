/*
 * Forward button for the in-app web view: it moves forward in the WebView history when a later
 * page exists, and otherwise shows a short toast and stays put.
 */
package com.galvelor.fashionablegirl;

import android.view.View;
import android.widget.Toast;

class WebForwardListener implements View.OnClickListener {

    final WebActivity activity;

    WebForwardListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoForward()) {
            activity.webView.goForward();
        } else {
            Toast.makeText(activity, "不能再往前了！", Toast.LENGTH_SHORT).show();
        }
    }
}
