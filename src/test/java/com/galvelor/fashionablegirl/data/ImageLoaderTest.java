/*
 * Checks ImageLoader.displayScaledImage against the local TestServer. The view shows the stub
 * resource at once, later a bitmap 300 pixels wide, and the downloaded file is left in
 * NineRedFileCache.
 */
package com.galvelor.fashionablegirl.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.galvelor.fashionablegirl.R;
import com.galvelor.fashionablegirl.TestServer;
import com.galvelor.fashionablegirl.cache.NineRedFileCache;
import com.galvelor.fashionablegirl.util.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

	@Test
	public void showsTheStubThenTheScaledImageAndKeepsTheFile() throws Exception {
		TestServer.start();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final ImageView view = new ImageView(activity);
		String url = ApiConfig.BASE_URL + "img/loader-test.jpg";
		new ImageLoader(activity).displayScaledImage(url, activity, view, 100, R.drawable.stub, 3, 300);
		// This runs right after the call returns, so the stub resource must be set before any
		// download can finish.
		assertEquals(R.drawable.stub, org.robolectric.Shadows.shadowOf(view.getDrawable()).getCreatedFromResId());
		// Polls until the drawable is a bitmap whose width matches the 300 passed as the last
		// argument above.
		TestServer.waitFor(() -> view.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 300);
		// A fresh NineRedFileCache on the same context finds a non-empty file for the url, so the
		// cache state lives outside the loader instance.
		assertTrue(new NineRedFileCache(activity).getFile(url).length() > 0);
	}
}
