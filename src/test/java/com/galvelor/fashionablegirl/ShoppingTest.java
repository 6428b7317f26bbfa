/*
 * Checks the shopping screen's five category grids loaded from the backend, its header tabs and
 * pager, and where grid cells and the search button lead. A grid cell hands
 * ShoppingProductActivity a ProductBundle that holds the whole group, its title and the tapped
 * index, not just the one product.
 */
package com.galvelor.fashionablegirl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.galvelor.fashionablegirl.model.ProductBundle;
import com.galvelor.fashionablegirl.util.ScreenUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {
	@Before
	public void setUp() throws Exception {
		TestServer.start();
		// Width is fixed at 480 before each activity is built, so grid layout does not depend on
		// the default screen.
		ScreenUtil.setScreenWidth(480);
	}

	@Test
	public void fiveCategoryGridsLoadAndOpenProductsOrSearch() throws Exception {
		ShoppingActivity s = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
		// gridView4 is the last grid, and its adapter being set is taken to mean that all five
		// grids are filled.
		TestServer.waitFor(() -> s.gridView4.getAdapter() != null);
		assertEquals(8, s.gridView0.getCount());
		assertEquals(4, s.gridView4.getCount());
		TextView cell = (TextView) s.gridView1.getAdapter().getView(1, null, s.gridView1).findViewById(R.id.tv);
		assertEquals("短靴", cell.getText().toString());

		s.findViewById(R.id.tv2).performClick();
		assertEquals(2, s.viewPager.getCurrentItem());
		// Selecting a header both moves the pager and paints that header #c21e13.
		assertEquals(Color.parseColor("#c21e13"), ((TextView) s.findViewById(R.id.tv2)).getCurrentTextColor());
		// Cell 3 of the third grid should produce a bundle titled 包包 with index 3, pointing at the
		// 钱包 product.
		s.gridView2.performItemClick(null, 3, 3);
		Intent i = shadowOf(s).getNextStartedActivity();
		assertEquals(ShoppingProductActivity.class.getName(), i.getComponent().getClassName());
		ProductBundle b = (ProductBundle) i.getSerializableExtra("data");
		assertEquals("包包", b.getTitle());
		assertEquals(3, b.getIndex());
		assertEquals("钱包", b.getProducts().get(3).getName());

		s.findViewById(R.id.search).performClick();
		assertEquals(SearchActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
	}
}
