/*
 * The open helper builds the tab through a controller kept in a field, so the after-test method
 * can pause and stop it. It waits until both the list and banner adapters are set. The tap helper
 * sends a down and up pair at one height: a short move counts as a tap and a long one as a swipe.
 * next reads the next started activity. The clear-cache test swaps in its own HTTP server for the
 * online parameters and restores the test server afterwards.
 */
package com.galvelor.fashionablegirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvelor.fashionablegirl.cache.DataFileCache;
import com.galvelor.fashionablegirl.data.ProductRepository;
import com.galvelor.fashionablegirl.myview.MyViewPager;
import com.galvelor.fashionablegirl.util.ApiConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;

/** The home tab: list, banner, entries, points wall, exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class NineNewActivityTest {
	ActivityController<NineNewActivity> controller;
	NineNewActivity activity;
	ListView list;
	MyViewPager banner;

	@Before
	public void start() throws Exception {
		TestServer.start();
	}

	@After
	public void stop() {
		// ends the banner timer
		if (controller != null) controller.pause().stop();
	}

	void open() throws Exception {
		controller = Robolectric.buildActivity(NineNewActivity.class).setup();
		activity = controller.get();
		list = (ListView) activity.findViewById(R.id.lv);
		banner = (MyViewPager) activity.findViewById(R.id.ad_vp);
		TestServer.waitFor(() -> list.getAdapter() != null && banner.getAdapter() != null);
	}

	/**
	 * For example, 10 to 12 moves 2 px and opens the slide, while 10 to 200 is a swipe that opens
	 * nothing.
	 */
	static void tap(View v, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 10, 0));
		v.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 10, 0));
	}

	Intent next() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void listTwoToARowAndEntries() throws Exception {
		open();
		// 24 products of category 0, two to a row, below the header
		assertEquals(12, list.getAdapter().getCount() - list.getHeaderViewsCount());
		// The second entry label shows the name of category 0.
		assertEquals(new ProductRepository().getCategories().get(0).getName(), ((TextView) activity.findViewById(R.id.ad_tv2)).getText().toString());
		View row = list.getAdapter().getView(1, null, list);
		// Row 1's ll2 is a product cell; it opens WebActivity on an ITEM_URL address.
		row.findViewById(R.id.ll2).performClick();
		Intent product = next();
		assertEquals(WebActivity.class.getName(), product.getComponent().getClassName());
		assertTrue(product.getStringExtra("url").startsWith(ApiConfig.ITEM_URL));
		// Entries and screens pair up by index, and each click must start its screen.
		int[] entries = { R.id.ad_tv0, R.id.ad_tv1, R.id.ad_tv3, R.id.ad_tv4 };
		Class<?>[] screens = { ZhideimaiActivity.class, ValueActivity.class, HuodongLoginWebActivity.class, BaoKuanActivity.class };
		for (int i = 0; i < entries.length; i++) {
			activity.findViewById(entries[i]).performClick();
			assertEquals(screens[i].getName(), next().getComponent().getClassName());
		}
		// the state reply is true
		assertEquals(View.VISIBLE, activity.findViewById(R.id.dianle_bu).getVisibility());
	}

	@Test
	public void bannerTurnsByItselfAndOpensOnTap() throws Exception {
		open();
		// the backend has hot items, so they stand in for the slides
		assertEquals(2, banner.getAdapter().getCount());
		// The swipe starts nothing; the wait for slide 1 then covers the banner moving on.
		tap(banner, 10, 200);
		assertEquals(null, next());
		TestServer.waitFor(() -> banner.getCurrentItem() == 1);
		tap(banner, 10, 12);
		Intent web = next();
		// A tap on a slide opens the web page with flag 2004 and the hot item's title.
		assertEquals(2004, web.getIntExtra("flag", 0));
		assertEquals("限时抢购 连衣裙", web.getStringExtra("titleContent"));
	}

	@Test
	public void backAsksBeforeLeaving() throws Exception {
		open();
		// Back is consumed, returning true, and asks through a dialog instead of finishing; its
		// negative button just closes the dialog.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(!dialog.isShowing() && !activity.isFinishing());
	}

	@Test
	public void topButtonScrollsBackUp() throws Exception {
		open();
		// 100 ms of looper time lets the selection and the scroll back settle before the position
		// is read.
		list.setSelection(8);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(list.getFirstVisiblePosition() > 0);
		activity.findViewById(R.id.top).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(0, list.getFirstVisiblePosition());
	}

	@Test
	public void clearCacheParameterEmptiesTheCaches() throws Exception {
		String base = ApiConfig.BASE_URL;
		// Port 0 takes any free port; every path answers with clear_cache set to 1.
		HttpServer online = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		online.createContext("/", ex -> {
			byte[] b = "{\"clear_cache\":\"1\"}".getBytes("UTF-8");
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		online.start();
		try {
			System.setProperty("fashionablegirl.api", "http://127.0.0.1:" + online.getAddress().getPort() + "/");
			// The config is refetched from this server until clear_cache reads 1.
			MobclickAgent.updateOnlineConfig(null);
			TestServer.waitFor(() -> "1".equals(MobclickAgent.getConfigParams(null, "clear_cache")));
			// A file placed in the data cache proves that opening the tab deletes it.
			File cached = new DataFileCache(RuntimeEnvironment.getApplication()).getFile("x");
			assertTrue(cached.createNewFile());
			open();
			assertTrue(!cached.exists());
			assertEquals("缓存太多，已清理！O(∩_∩)O", ShadowToast.getTextOfLatestToast());
		} finally {
			// The base url is restored and the config refetched until clear_cache is 0 again, so
			// later tests do not clear their caches.
			System.setProperty("fashionablegirl.api", base);
			online.stop(0);
			MobclickAgent.updateOnlineConfig(null);
			TestServer.waitFor(() -> "0".equals(MobclickAgent.getConfigParams(null, "clear_cache")));
		}
	}
}
