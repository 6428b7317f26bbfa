/*
 * Clicks each of the eight channel buttons on the store screen. Each must start StoreWebActivity
 * with the button's own text as name and STORE_URL plus its 1-based position as url. The last
 * intent then opens StoreWebActivity to check its title, the loaded url, the progress bar while a
 * page loads, and the back button closing the screen.
 */
package com.galvelor.fashionablegirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvelor.fashionablegirl.util.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

	@Test
	public void eachChannelButtonOpensItsChannelPage() throws Exception {
		TestServer.start();
		StoreActivity a = Robolectric.setupActivity(StoreActivity.class);
		int[] ids = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8};
		Intent intent = null;
		// Button i maps to channel i + 1, so tv1 opens STORE_URL + 1 and tv8 opens STORE_URL + 8.
		for (int i = 0; i < 8; i++) {
			a.findViewById(ids[i]).performClick();
			intent = shadowOf(a).getNextStartedActivity();
			assertEquals(StoreWebActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(((TextView) a.findViewById(ids[i])).getText().toString(), intent.getStringExtra("name"));
			assertEquals(ApiConfig.STORE_URL + (i + 1), intent.getStringExtra("url"));
		}

		// intent still holds the last button's intent here, which is why the expected url ends in
		// 8.
		StoreWebActivity web = Robolectric.buildActivity(StoreWebActivity.class, intent).setup().get();
		assertEquals(intent.getStringExtra("name"), ((TextView) web.findViewById(R.id.title)).getText().toString());
		ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.webView));
		assertEquals(ApiConfig.STORE_URL + 8, page.getLastLoadedUrl());
		// The client callbacks are called by hand with null arguments; the progress bar is toggled
		// by these callbacks alone.
		page.getWebViewClient().onPageStarted(null, null, null);
		assertEquals(View.VISIBLE, web.progressBar.getVisibility());
		page.getWebViewClient().onPageFinished(null, null);
		assertEquals(View.GONE, web.progressBar.getVisibility());
		web.findViewById(R.id.back).performClick();
		assertTrue(web.isFinishing());
	}
}
