/*
 * Checks how the nine-tab screens react when a load comes back empty or fails, with each activity
 * driven against the shared backend. An empty reply must leave the adapter null and show a toast.
 * Handler message 1001 ends paging when it follows a later page and reports no data when it
 * follows a first page; either way the loading view is hidden.
 */
package com.galvelor.fashionablegirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Empty and failed loads on the nine-tab screens. */
@RunWith(RobolectricTestRunner.class)
public class NineRulesTest {

	/**
	 * TestServer.start binds only once per JVM, so calling it before every test costs nothing
	 * after the first.
	 */
	@Before
	public void server() throws Exception {
		TestServer.start();
	}

	@Test
	public void emptyRepliesTellTheUser() throws Exception {
		// The type "无" with more "none" is expected to give an empty list. The loading layout
		// going away marks the load as finished, whichever way it ended.
		ZhidemaiProductActivity type = Robolectric.buildActivity(ZhidemaiProductActivity.class,
				new Intent().putExtra("more", "none").putExtra("type", "无")).setup().get();
		TestServer.waitFor(() -> type.loadingLayout.getVisibility() == View.GONE);
		assertNull(type.adapter);
		assertEquals("没有数据，请稍后重试！", ShadowToast.getTextOfLatestToast());
		// Content id 999 gives the details screen nothing to show, so the toast is the only
		// completion signal to wait on.
		BaokuanDetailsActivity details = Robolectric.buildActivity(BaokuanDetailsActivity.class,
				new Intent().putExtra("content_id", "999").putExtra("pic_url", "")).setup().get();
		TestServer.waitFor(() -> "当前网络无数据可加载...".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(details.adapter);
	}

	@Test
	public void failedPagesEndTheList() throws Exception {
		BaoKuanActivity a = Robolectric.buildActivity(BaoKuanActivity.class).setup().get();
		TestServer.waitFor(() -> a.adapter != null);
		// a later page failing is the end; the first page failing is no data
		a.handler.handleMessage(a.handler.obtainMessage(1001));
		assertEquals("亲！我们已经到底了...", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, a.footerView.getVisibility());
		// refreshData resets paging, so the same 1001 message now counts as a first-page failure
		// and is reported as no data.
		a.refreshData();
		a.handler.handleMessage(a.handler.obtainMessage(1001));
		assertEquals("当前网络无数据可加载...", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, a.loadingLayout.getVisibility());
		// a failed load takes the loading view away as well
		ZhidemaiProductActivity more = Robolectric.buildActivity(ZhidemaiProductActivity.class,
				new Intent().putExtra("more", "1").putExtra("type", "上衣")).setup().get();
		more.loadData();
		// The message is handled directly on the handler with no waiting, so the assertion reads
		// the loading view right after it is processed.
		more.handler.handleMessage(more.handler.obtainMessage(1001));
		assertEquals(View.GONE, more.loadingLayout.getVisibility());
	}
}
