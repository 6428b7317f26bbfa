/*
 * Opens ShoppingProductActivity with a ProductBundle for the second category group from the
 * shopping endpoint, then checks a ShoppingProVpItemFragment page. Its products arrive until the
 * end toast, and the category strip and the pager move together. A failed load resets the spinner,
 * footer and load flag, and recreation keeps the page's filter and item width. open sets the
 * screen width and fills shoes, which the tests read afterwards.
 */
package com.galvelor.fashionablegirl.myfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.galvelor.fashionablegirl.R;
import com.galvelor.fashionablegirl.ShoppingProductActivity;
import com.galvelor.fashionablegirl.TestServer;
import com.galvelor.fashionablegirl.data.ApiDataLoader;
import com.galvelor.fashionablegirl.model.CategoryItem;
import com.galvelor.fashionablegirl.model.ProductBundle;
import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.ScreenUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShoppingProTest {
	/**
	 * Filled by open(). The tests assert select states on these objects after a tap, so they rely
	 * on the activity changing these same objects.
	 */
	List<CategoryItem> shoes;

	ActivityController<ShoppingProductActivity> open() throws Exception {
		TestServer.start();
		ScreenUtil.setScreenWidth(480);
		Context app = RuntimeEnvironment.getApplication();
		shoes = new ApiDataLoader().getCategoryGroups(ApiConfig.SHOPPING_URL, app).get(1);
		// The pager is expected to open on item 1, which matches the 1 passed here.
		Intent i = new Intent(app, ShoppingProductActivity.class).putExtra("data", new ProductBundle("鞋子", 1, shoes));
		return Robolectric.buildActivity(ShoppingProductActivity.class, i).setup();
	}

	static ShoppingProVpItemFragment shown(ActivityController<ShoppingProductActivity> c) {
		ViewPager pager = (ViewPager) c.get().findViewById(R.id.vPager);
		// Position 1 is the page the pager opens on.
		return (ShoppingProVpItemFragment) pager.getAdapter().instantiateItem(pager, 1);
	}

	@Test
	public void aCategoryPagesItsOwnProductsAndTheStripFollowsThePager() throws Exception {
		ShoppingProductActivity p = open().get();
		ViewPager pager = (ViewPager) p.findViewById(R.id.vPager);
		assertEquals(1, pager.getCurrentItem());
		ShoppingProVpItemFragment f = (ShoppingProVpItemFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1);
		// Each poll scrolls the list to its last row so that it asks for further pages, until the
		// no-more-content toast appears.
		TestServer.waitFor(() -> {
			if (f.listView != null) f.listView.setSelection(f.listView.getCount() - 1);
			return "亲！没有更多内容了！".equals(ShadowToast.getTextOfLatestToast());
		});
		// 短靴 first, then the rest of its category: 12 goods, 6 a page, two a row
		assertTrue(f.items.get(0).getTitle().endsWith("短靴"));
		// The 12 goods sit two to a row, giving 6 rows. page reads 3, one past the two pages of 6
		// that were fetched.
		assertEquals(6, f.items.size());
		assertEquals(3, f.page);

		GridView strip = (GridView) p.findViewById(R.id.gv);
		// Tapping the third strip cell moves the pager to item 2 and the mark from shoes[1] to
		// shoes[2]. Each cell is 120 wide, a quarter of the 480 set in open.
		TestServer.tap(strip.getChildAt(2));
		assertEquals(120, strip.getChildAt(2).getWidth());
		assertEquals(2, pager.getCurrentItem());
		assertEquals(0, shoes.get(1).getSelectState());
		assertEquals(1, shoes.get(2).getSelectState());
	}

	@Test
	public void aFailedLoadEndsTheSpinnerAndTheFooter() throws Exception {
		ShoppingProVpItemFragment f = shown(open());
		TestServer.waitFor(() -> f.items != null);
		// as while the first page and a further page are under way
		f.progressLayout.setVisibility(View.VISIBLE);
		f.canLoadMore = false;
		f.listView.addFooterView(f.footerView);
		// Message 1001 must undo all three states set above: it hides the spinner, removes the
		// footer and sets canLoadMore back to true.
		f.handler.handleMessage(f.handler.obtainMessage(1001));
		assertEquals(View.GONE, f.progressLayout.getVisibility());
		assertEquals(0, f.listView.getFooterViewsCount());
		assertTrue(f.canLoadMore);
	}

	@Test
	public void aRecreatedPageKeepsItsFilterAndItemSize() throws Exception {
		ActivityController<ShoppingProductActivity> c = open();
		ShoppingProVpItemFragment old = shown(c);
		TestServer.waitFor(() -> old.items != null);
		c.recreate();
		old.handler.handleMessage(old.handler.obtainMessage(1002)); // the old page is gone: no crash
		ShoppingProVpItemFragment f = shown(c);
		TestServer.waitFor(() -> f.items != null);
		// The recreated page's request URL still ends with the id of shoes[1], the category it was
		// opened with, and its first item is again the 短靴 one.
		assertTrue(f.requestUrl.endsWith("&" + shoes.get(1).getId()));
		assertTrue(f.items.get(0).getTitle().endsWith("短靴"));
		// 240 is half of the 480 screen width that open sets.
		assertEquals(240, f.itemLayoutParams.width);
	}
}
