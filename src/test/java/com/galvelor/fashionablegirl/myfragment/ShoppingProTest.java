package com.galvelor.fashionablegirl.myfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShoppingProTest {
	@Test
	public void aCategoryPagesItsOwnProductsAndTheStripFollowsThePager() throws Exception {
		TestServer.start();
		ScreenUtil.setScreenWidth(480);
		Context app = RuntimeEnvironment.getApplication();
		List<CategoryItem> shoes = new ApiDataLoader().getCategoryGroups(ApiConfig.SHOPPING_URL, app).get(1);
		Intent i = new Intent(app, ShoppingProductActivity.class).putExtra("data", new ProductBundle("鞋子", 1, shoes));
		ShoppingProductActivity p = Robolectric.buildActivity(ShoppingProductActivity.class, i).setup().get();
		ViewPager pager = (ViewPager) p.findViewById(R.id.vPager);
		assertEquals(1, pager.getCurrentItem());
		ShoppingProVpItemFragment f = (ShoppingProVpItemFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1);
		TestServer.waitFor(() -> {
			if (f.listView != null) f.listView.setSelection(f.listView.getCount() - 1);
			return "亲！没有更多内容了！".equals(ShadowToast.getTextOfLatestToast());
		});
		// 短靴 first, then the rest of its category: 12 goods, 6 a page, two a row
		assertTrue(f.items.get(0).getTitle().endsWith("短靴"));
		assertEquals(6, f.items.size());
		assertEquals(3, f.page);

		GridView strip = (GridView) p.findViewById(R.id.gv);
		TestServer.tap(strip.getChildAt(2));
		assertEquals(120, strip.getChildAt(2).getWidth());
		assertEquals(2, pager.getCurrentItem());
		assertEquals(0, shoes.get(1).getSelectState());
		assertEquals(1, shoes.get(2).getSelectState());
	}
}
