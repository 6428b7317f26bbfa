/*
 * Builds DiscountActivity against TestServer and finds its store and top fragments. Messages are
 * then given straight to their handlers, to check that the loading overlay is hidden and that
 * messages arriving after destroy throw nothing.
 */
package com.galvelor.fashionablegirl.myfragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;

import com.galvelor.fashionablegirl.DiscountActivity;
import com.galvelor.fashionablegirl.TestServer;
import com.galvelor.fashionablegirl.util.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The discount tab's two lists when a load fails or ends after the user has left. */
@RunWith(RobolectricTestRunner.class)
public class DiscountFragmentsTest {

	/**
	 * Returns the first attached fragment of the given class. If none is attached yet, the test
	 * fails with the class as its message.
	 */
	static <T> T page(DiscountActivity a, Class<T> type) {
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) return type.cast(f);
		}
		throw new AssertionError(type);
	}

	@Test
	public void aFailedLoadTakesTheOverlayAway() throws Exception {
		TestServer.start();
		DiscountActivity a = Robolectric.buildActivity(DiscountActivity.class).setup().get();
		DiscountStoreFragment stores = page(a, DiscountStoreFragment.class);
		// Waits for the first load to set the adapter, so that the reload below starts after it.
		TestServer.waitFor(() -> stores.adapter != null);
		stores.url = ApiConfig.FAQ_URL; // a page, not the store list
		stores.loadData();
		// The FAQ reply is an HTML page, so the reload ends in this toast, and by then the overlay
		// must be gone.
		TestServer.waitFor(() -> "没有数据，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, stores.loadingLayout.getVisibility());
		DiscountTopFragment top = page(a, DiscountTopFragment.class);
		TestServer.waitFor(() -> top.adapter != null);
		// The overlay is made visible first, so the assert shows that message 1001 on its own
		// hides it.
		top.loadingLayout.setVisibility(View.VISIBLE);
		top.handler.handleMessage(top.handler.obtainMessage(1001));
		assertEquals(View.GONE, top.loadingLayout.getVisibility());
	}

	@Test
	public void aLoadEndingAfterTheUserLeftIsDropped() throws Exception {
		TestServer.start();
		ActivityController<DiscountActivity> c = Robolectric.buildActivity(DiscountActivity.class).setup();
		DiscountStoreFragment stores = page(c.get(), DiscountStoreFragment.class);
		DiscountTopFragment top = page(c.get(), DiscountTopFragment.class);
		// Both first loads must have finished before the screen is torn down.
		TestServer.waitFor(() -> stores.adapter != null && top.adapter != null);
		c.pause().stop().destroy();
		// There are no asserts: the test passes as long as message 1002 on destroyed fragments
		// throws nothing.
		stores.handler.handleMessage(stores.handler.obtainMessage(1002));
		top.handler.handleMessage(top.handler.obtainMessage(1002));
	}
}
