/*
 * Only the XML-inflation constructor exists, so this view is created from a layout, and every
 * instance has JavaScript on from construction.
 */
package com.galvelor.fashionablegirl.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView of the web screens; scripts are on, since WebActivity injects its script as a
 * javascript: URL.
 */
public class MyWebView extends WebView {

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getSettings().setJavaScriptEnabled(true);
	}
}
