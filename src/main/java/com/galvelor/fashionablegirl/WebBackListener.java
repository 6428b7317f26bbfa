/*
 * Back button for the in-app web view: it steps back in the WebView history when there is an
 * earlier page, and otherwise shows a short toast and stays on the current page.
 */
package com.galvelor.fashionablegirl;

import android.view.View;
import android.widget.Toast;

class WebBackListener implements View.OnClickListener {

    final WebActivity activity;

    WebBackListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            Toast.makeText(activity, "不能再往后了！", Toast.LENGTH_SHORT).show();
        }
    }
}
