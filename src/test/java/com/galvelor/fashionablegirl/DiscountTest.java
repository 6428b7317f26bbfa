/*
 * Exercises the discount screens against the local TestServer: the store and top lists inside
 * DiscountActivity, then the paged product list of DiscountProductActivity. Each test builds its
 * activity and polls TestServer.waitFor until the list, filled in the background, reaches the
 * expected count or toast. It then drives clicks, selections or handler messages directly. The
 * open helper builds the product screen from the same suid, scid and title extras that a store
 * click passes on, so both entry paths are checked against one set of extras.
 */
package com.galvelor.fashionablegirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvelor.fashionablegirl.util.ScreenUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DiscountTest {
	@Before
	public void setUp() throws Exception {
		TestServer.start();
		// The width is set before any activity is built, so every test lays out against the same
		// 480.
		ScreenUtil.setScreenWidth(480);
	}

	@Test
	public void storesAndTodayTopLoadAndAStoreOpensItsProducts() throws Exception {
		DiscountActivity a = Robolectric.buildActivity(DiscountActivity.class).setup().get();
		ListView stores = (ListView) a.storeFragment.getView().findViewById(R.id.lv);
		TestServer.waitFor(() -> stores.getCount() == 5);
		// Position 4 is the last of the five stores. Its extras carry an empty suid, the case the
		// product screen must also accept.
		stores.performItemClick(null, 4, 4);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(DiscountProductActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("", next.getStringExtra("suid"));
		assertEquals("205", next.getStringExtra("scid"));
		assertEquals("冬季清仓专场", next.getStringExtra("title"));

		// The top tab is pager page 1. Its list is scrolled past row 8 first, so the cr button has
		// a position to return from.
		a.tab1.performClick();
		assertEquals(1, a.pager.getCurrentItem());
		ListView top = (ListView) a.topFragment.getView().findViewById(R.id.lv);
		TestServer.waitFor(() -> top.getCount() > 8);
		top.setSelection(8);
		TestServer.waitFor(() -> top.getFirstVisiblePosition() > 0);
		a.findViewById(R.id.cr).performClick();
		TestServer.waitFor(() -> top.getFirstVisiblePosition() == 0);
	}

	/**
	 * The title is 店 followed by scid; for example, scid 201 gives 店201, which the next test reads
	 * back from the tv header.
	 */
	static DiscountProductActivity open(String suid, String scid) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), DiscountProductActivity.class)
				.putExtra("suid", suid).putExtra("scid", scid).putExtra("title", "店" + scid);
		return Robolectric.buildActivity(DiscountProductActivity.class, i).setup().get();
	}

	@Test
	public void storeProductsLoadPageByPageUntilTheLastWithOrWithoutSuid() throws Exception {
		// One store with suid 101 and one with an empty suid and scid 205, matching the store
		// list's fifth entry.
		for (String[] store : new String[][] {{"101", "201"}, {"", "205"}}) {
			// The reset makes shownToastCount count only this store's toasts, so exactly one
			// end-of-list toast must have appeared.
			ShadowToast.reset();
			DiscountProductActivity p = open(store[0], store[1]);
			assertEquals("店" + store[1], ((TextView) p.findViewById(R.id.tv)).getText().toString());
			// Each poll jumps to the last row, which makes the list ask for the next page, until
			// the end-of-list toast shows.
			TestServer.waitFor(() -> {
				p.listView.setSelection(p.listView.getCount() - 1);
				return "亲！没有更多内容了！".equals(ShadowToast.getTextOfLatestToast());
			});
			// 24 goods a store, 6 a page, two a row
			assertEquals(4, p.totalPages);
			assertEquals(12, p.items.size());
			assertEquals(1, ShadowToast.shownToastCount());
		}
	}

	@Test
	public void aFailedLoadHidesItsLoadingViewsAndTheNextScrollMayAskAgain() throws Exception {
		DiscountProductActivity p = open("101", "201");
		TestServer.waitFor(() -> {
			p.listView.setSelection(p.listView.getCount() - 1);
			return "亲！没有更多内容了！".equals(ShadowToast.getTextOfLatestToast());
		});
		// a later page failing, asked for as the scroll listener does
		p.loading = false;
		p.listView.addFooterView(p.footerView);
		// Handling message 1001, the failure, must remove the footer and leave loading set.
		p.handler.handleMessage(p.handler.obtainMessage(1001));
		assertEquals(0, p.listView.getFooterViewsCount());
		assertTrue(p.loading);
		// the first page failing
		p.loadData();
		p.handler.handleMessage(p.handler.obtainMessage(1001));
		assertEquals(View.GONE, p.loadingLayout.getVisibility());
	}

	@Test
	public void anUnknownStoreShowsTheScreensOwnNoDataToast() throws Exception {
		// The server knows neither 9 nor 999, so the list stays empty and the screen shows its own
		// toast.
		DiscountProductActivity p = open("9", "999");
		TestServer.waitFor(() -> "没有数据，请重试！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, p.listView.getCount());
	}
}
