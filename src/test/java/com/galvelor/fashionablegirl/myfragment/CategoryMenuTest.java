/*
 * Opens the category menu from the home screen's cat_iv button. Picking a category must close the
 * menu, move the selection mark and reload NineFragment for that category. The click happens in a
 * separately built NineNewActivity but must open the SlidingMenu held by TabbarActivity. slide is
 * called between the steps so that each drawer movement has settled before the asserts.
 */
package com.galvelor.fashionablegirl.myfragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.galvelor.fashionablegirl.NineNewActivity;
import com.galvelor.fashionablegirl.R;
import com.galvelor.fashionablegirl.TabbarActivity;
import com.galvelor.fashionablegirl.TestServer;
import com.galvelor.fashionablegirl.myview.SlidingMenu;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CategoryMenuTest {

	/** Runs the menu's slide: DrawerLayout moves on each frame drawn. */
	static void slide(Activity a) {
		View root = a.getWindow().getDecorView();
		// The canvas is sized from the decor view, so slide only works on an activity that has
		// been set up.
		Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
		// Forty frames of 20 ms each move the main looper on by 800 ms in total, drawing once per
		// frame.
		for (int i = 0; i < 40; i++) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
			root.draw(canvas);
		}
	}

	@Test
	public void categoryMenuOpensFromNineAndReloadsTheHomeFeed() throws Exception {
		TestServer.start();
		TabbarActivity tabbar = Robolectric.buildActivity(TabbarActivity.class).setup().get();
		ActivityController<NineNewActivity> c = Robolectric.buildActivity(NineNewActivity.class).setup();
		NineNewActivity nine = c.get();
		SlidingMenu menu = tabbar.getSlidingMenu();
		nine.findViewById(R.id.cat_iv).performClick();
		slide(tabbar);
		assertTrue(menu.isDrawerOpen(Gravity.RIGHT));

		// Clicks row 2 of the category list. The asserts after it expect select state 1 to move
		// there from row 0, and the feed to switch to category 2 with a cache key ending in cid=2.
		shadowOf((ListView) tabbar.findViewById(R.id.cat_lv)).performItemClick(2);
		slide(tabbar);
		assertFalse(menu.isMenuShowing());
		TabbarRightFragment right = (TabbarRightFragment) tabbar.getSupportFragmentManager().findFragmentById(R.id.tabbar_right);
		assertEquals(0, right.categories.get(0).getSelectState());
		assertEquals(1, right.categories.get(2).getSelectState());
		NineFragment feed = (NineFragment) nine.getSupportFragmentManager().findFragmentById(R.id.container);
		assertEquals(2, feed.categoryId);
		assertTrue(feed.cacheKey.endsWith("cid=2"));

		// After the menu has closed, toggle opens the left side, whereas the cat_iv click opened
		// the right.
		tabbar.toggle();
		slide(tabbar);
		assertTrue(menu.isDrawerOpen(Gravity.LEFT));
		c.pause().stop(); // ends the banner timer
	}
}
