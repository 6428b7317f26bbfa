/*
 * Opens ValueActivity and takes page 0 of its vPager2 pager as a NineOneFragment. It checks that
 * switchCategory reloads from ApiConfig.altListUrl plus the new id, that message 1001 hides the
 * progress overlay, and that the timer runs with an empty banner list. It also checks that a
 * recreated page keeps the switched category and an item width of half the screen.
 */
package com.galvelor.fashionablegirl.myfragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.galvelor.fashionablegirl.R;
import com.galvelor.fashionablegirl.TestServer;
import com.galvelor.fashionablegirl.ValueActivity;
import com.galvelor.fashionablegirl.data.ApiDataLoader;
import com.galvelor.fashionablegirl.model.AdItem;
import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A category page of the value screen (price order, mode 2). */
@RunWith(RobolectricTestRunner.class)
public class NineOneFragmentTest {

	static NineOneFragment shown(ActivityController<ValueActivity> c) throws Exception {
		ViewPager pager = (ViewPager) c.get().findViewById(R.id.vPager2);
		NineOneFragment f = (NineOneFragment) pager.getAdapter().instantiateItem(pager, 0);
		TestServer.waitFor(() -> f.adapter != null);
		return f;
	}

	@Test
	public void switchingCategoryLoadsTheNewOne() throws Exception {
		TestServer.start();
		ActivityController<ValueActivity> c = Robolectric.buildActivity(ValueActivity.class).setup();
		NineOneFragment f = shown(c);
		TestServer.waitFor(() -> f.banners != null);
		// Keeps the list reference from before the switch. Waiting for a different reference
		// detects the new load, so the fragment must replace the list rather than refill it.
		List<?> before = f.products;
		f.switchCategory(3);
		TestServer.waitFor(() -> f.products != before);
		assertEquals(ApiConfig.altListUrl + 3, f.requestUrl);
		// Fetches the same URL through ApiDataLoader and compares first ids, so the check holds
		// whatever data the server returns.
		String first = new ApiDataLoader().getListGoods(ApiConfig.altListUrl + 3, RuntimeEnvironment.getApplication()).get(0).getId();
		assertEquals(first, f.products.get(0).getId());
		f.progressLayout.setVisibility(View.VISIBLE);
		f.handler.handleMessage(f.handler.obtainMessage(1001));
		assertEquals(View.GONE, f.progressLayout.getVisibility());
		// an empty banner list: the timer's tick goes on
		f.banners = new ArrayList<AdItem>();
		f.handler.handleMessage(f.handler.obtainMessage(1005));
		NineFragmentRulesTest.tick(f, "AutoScrollTask");
		c.pause().stop();
	}

	@Test
	public void aRecreatedPageKeepsItsSwitchedCategoryOrderAndItemSize() throws Exception {
		TestServer.start();
		// With a screen width of 480, the item width asserted below is 240, half of it.
		ScreenUtil.setScreenWidth(480);
		ActivityController<ValueActivity> c = Robolectric.buildActivity(ValueActivity.class).setup();
		NineOneFragment old = shown(c);
		old.switchCategory(3);
		c.recreate();
		old.handler.handleMessage(old.handler.obtainMessage(1002)); // the old page is gone: no crash
		NineOneFragment f = shown(c);
		// The new instance reads category 3 back, so the switch must survive recreation and is not
		// just kept in the old object.
		assertEquals(ApiConfig.altListUrl + 3, f.requestUrl);
		assertEquals(240, f.itemLayoutParams.width);
		c.pause().stop();
	}
}
