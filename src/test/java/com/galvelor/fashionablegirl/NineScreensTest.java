/*
 * Walks through the screens reached from the home tab, with data from the shared backend. Tab
 * strips built from a GridView and a ViewPager must stay in step in both directions, and only the
 * selected tab is drawn in main_color. List screens are followed from a click to the next started
 * intent, and that intent is then used to build the next activity. Screen width is set to 480
 * wherever tab widths are asserted.
 */
package com.galvelor.fashionablegirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.ScreenUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The screens opened from the home tab's entries, and NineActivity. */
@RunWith(RobolectricTestRunner.class)
public class NineScreensTest {

	@Before
	public void server() throws Exception {
		TestServer.start();
	}

	/**
	 * Pops the next started intent. Each call consumes it, so a second call returns the following
	 * one, or null when there are none left.
	 */
	static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * Builds a fresh view for position i from the adapter instead of reading the on-screen child,
	 * so it reflects the current selection state.
	 */
	static int tabColor(GridView tabs, int i) {
		return ((TextView) tabs.getAdapter().getView(i, null, tabs).findViewById(R.id.tv)).getCurrentTextColor();
	}

	@Test
	public void valueTabsAndPagesMoveTogether() throws Exception {
		// At 480 px the tabs are expected to be 80 px wide, so six fit across.
		ScreenUtil.setScreenWidth(480);
		ActivityController<ValueActivity> c = Robolectric.buildActivity(ValueActivity.class).setup();
		ValueActivity a = c.get();
		GridView tabs = (GridView) a.findViewById(R.id.gv2);
		ViewPager pager = (ViewPager) a.findViewById(R.id.vPager2);
		int selected = a.getResources().getColor(R.color.main_color);
		assertEquals(11, tabs.getAdapter().getCount());
		// tap sends a real touch, so the GridView's own item-click path runs and should move the
		// pager.
		TestServer.tap(tabs.getChildAt(3));
		assertEquals(80, tabs.getChildAt(3).getWidth());
		assertEquals(3, pager.getCurrentItem());
		assertTrue(tabColor(tabs, 3) == selected && tabColor(tabs, 0) != selected);
		// Paging directly must move the highlight on the tabs as well.
		pager.setCurrentItem(5);
		assertTrue(tabColor(tabs, 5) == selected && tabColor(tabs, 3) != selected);
		ListView list = (ListView) a.findViewById(R.id.lv);
		// The list is polled until filled so the background load finishes before the activity is
		// paused and stopped.
		TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		c.pause().stop();
	}

	@Test
	public void zhidemaiListOpensItsTypeAndItsProducts() throws Exception {
		ZhideimaiActivity a = Robolectric.buildActivity(ZhideimaiActivity.class).setup().get();
		TestServer.waitFor(() -> a.adapter != null);
		// The unfiltered count is kept to show that the per-type list is a strict subset.
		int all = a.adapter.getCount();
		View row = a.adapter.getView(0, null, a.listView);
		// On a list row, tv4 opens the per-type product screen; on that screen the same view is
		// hidden.
		row.findViewById(R.id.tv4).performClick();
		Intent more = next(a);
		assertEquals(ZhidemaiProductActivity.class.getName(), more.getComponent().getClassName());
		ZhidemaiProductActivity p = Robolectric.buildActivity(ZhidemaiProductActivity.class, more).setup().get();
		TestServer.waitFor(() -> p.adapter != null);
		// The title shown must be the type extra that the list passed on.
		assertEquals(more.getStringExtra("type"), ((TextView) p.findViewById(R.id.title)).getText().toString());
		assertTrue(p.adapter.getCount() > 0 && p.adapter.getCount() < all);
		View item = p.adapter.getView(0, null, p.listView);
		assertEquals(View.GONE, item.findViewById(R.id.tv4).getVisibility());
		item.performClick();
		// Product items open a url that begins with ITEM_URL.
		assertTrue(next(p).getStringExtra("url").startsWith(ApiConfig.ITEM_URL));
	}

	@Test
	public void baokuanPagesToTheEndAndOpensDetails() throws Exception {
		BaoKuanActivity a = Robolectric.buildActivity(BaoKuanActivity.class).setup().get();
		TestServer.waitFor(() -> a.adapter != null);
		String first = a.dataList.get(0).getContentId();
		// (the list may also ask for more by itself once its end is on screen)
		while (a.page <= 3) {
			// Each pass remembers the page number and waits until the counter moves past it, so
			// the loop exits with pages 1 to 3 loaded.
			int page = a.page;
			a.loadMore();
			TestServer.waitFor(() -> a.page > page);
		}
		// pages 2 and 3 were appended after page 1
		assertEquals(18, a.adapter.getCount());
		// Appending pages must not disturb the first row.
		assertEquals(first, a.dataList.get(0).getContentId());
		// A fourth page lies past the end, so the toast is already shown when loadMore returns.
		a.loadMore();
		assertEquals("亲！我们已经到底了...", ShadowToast.getTextOfLatestToast());
		a.refreshData();
		// Refresh drops back to one page of 6 rows, against 18 rows over three pages.
		TestServer.waitFor(() -> a.adapter.getCount() == 6);
		a.adapter.getView(0, null, a.listView).findViewById(R.id.iv1).performClick();
		Intent details = next(a);
		// The first row's image passes its content id on to the details screen.
		assertEquals(first, details.getStringExtra("content_id"));
		BaokuanDetailsActivity d = Robolectric.buildActivity(BaokuanDetailsActivity.class, details).setup().get();
		TestServer.waitFor(() -> d.adapter != null);
		assertEquals(3, d.adapter.getCount());
		d.adapter.getView(0, null, d.detailList).findViewById(R.id.ll).performClick();
		// Detail rows start an activity carrying flag 2001.
		assertEquals(2001, next(d).getIntExtra("flag", 0));
	}

	@Test
	public void nineActivityOpensWithTabsAndPages() throws Exception {
		ScreenUtil.setScreenWidth(480);
		ActivityController<NineActivity> c = Robolectric.buildActivity(NineActivity.class).setup();
		NineActivity a = c.get();
		GridView tabs = (GridView) a.findViewById(R.id.gv);
		// Tab 2 is tapped after the strip has settled; at a width of 480 each tab is 80 px.
		TestServer.tap(tabs.getChildAt(2));
		assertEquals(80, tabs.getChildAt(2).getWidth());
		assertEquals(2, a.viewPager.getCurrentItem());
		// The button only becomes visible after background work, so it is polled for rather than
		// asserted at once.
		TestServer.waitFor(() -> a.dianleButton.getVisibility() == View.VISIBLE);
		c.pause().stop();
	}
}
