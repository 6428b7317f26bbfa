/*
 * The start method builds the style screen with title, cun and flag extras before each test, then
 * waits for its adapter, so every test begins with the first page of six loaded. loadMore fakes
 * the list's scroll callback with the last item visible, which is what requests the next page.
 * page holds the next page to fetch: it is 2 after the first page and 3 after two.
 */
package com.galvelor.fashionablegirl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galvelor.fashionablegirl.util.ApiConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A style's picture wall (paged, 6 a page, 20 in all) and a picture's product list. */
@RunWith(RobolectricTestRunner.class)
public class MatchStyleTest {
	Match_StyleActivity activity;

	@Before
	public void start() throws Exception {
		TestServer.start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Match_StyleActivity.class)
				.putExtra("title", "韩版").putExtra("cun", "1").putExtra("flag", 0);
		activity = Robolectric.buildActivity(Match_StyleActivity.class, intent).setup().get();
		TestServer.waitFor(() -> activity.adapter != null);
	}

	void loadMore() {
		int n = activity.listView.getCount();
		// The arguments are firstVisible 0, visibleCount n and total n, so the end of the list
		// counts as reached.
		activity.listView.onScroll(activity.listView, 0, n, n);
	}

	@Test
	public void picturesLoadMoreRefreshAndOpenDetails() throws Exception {
		assertEquals(View.GONE, activity.loadingLayout.getVisibility());
		assertEquals(6, activity.adapter.getCount());
		loadMore();
		TestServer.waitFor(() -> activity.page == 3);
		assertEquals(12, activity.adapter.getCount());

		long t = SystemClock.uptimeMillis();
		// Down at y 0 and up at y 5000 is a long downward drag. The list treats it as a refresh
		// and reloads the first page, so page returns to 2 and the count to 6.
		activity.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
		activity.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 5000, 0));
		TestServer.waitFor(() -> activity.page == 2 && activity.adapter.getCount() == 6);

		View cell = activity.adapter.getView(1, null, activity.listView);
		cell.findViewById(R.id.iv1).performClick();
		Intent details = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaokuanDetailsActivity.class.getName(), details.getComponent().getClassName());
		// Item 1's picture opens details for styleItems entry 1 through its content_id.
		assertEquals(activity.styleItems.get(1).getContentId(), details.getStringExtra("content_id"));
	}

	@Test
	public void afterTheLastPageTheFooterGoes() throws Exception {
		// Page 5 lies past the end: 20 pictures at six a page fill 4 pages (6, 6, 6, 2). The
		// request adds nothing, the footer hides, the end toast shows, and the count stays at 6.
		activity.page = 5;
		loadMore();
		TestServer.waitFor(() -> activity.footerView.getVisibility() == View.GONE);
		assertEquals("亲！我们已经到底了...", ShadowToast.getTextOfLatestToast());
		assertEquals(6, activity.adapter.getCount());
	}

	@Test
	public void productsOfAPictureOpenTheirPage() throws Exception {
		// Picture content 1 has three products; row 0's ll opens ITEM_URL followed by that
		// product's id.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Match_Style_CatActivity.class)
				.putExtra("pic_url", "x").putExtra("content_id", "1");
		Match_Style_CatActivity cat = Robolectric.buildActivity(Match_Style_CatActivity.class, intent).setup().get();
		TestServer.waitFor(() -> cat.adapter != null);
		assertEquals(3, cat.adapter.getCount());
		cat.adapter.getView(0, null, cat.listView).findViewById(R.id.ll).performClick();
		Intent web = shadowOf((Activity) cat).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(ApiConfig.ITEM_URL + cat.items.get(0).getId(), web.getStringExtra("url"));
	}
}
