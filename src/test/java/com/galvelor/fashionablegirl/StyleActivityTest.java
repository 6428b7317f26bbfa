/*
 * Checks that every tile on the style screen starts Match_StyleActivity with the cun and title of
 * its own entry in the loaded items list. A tap made before the list exists only shows a network
 * toast.
 */
package com.galvelor.fashionablegirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The style tab: 31 tiles, each opening the style list for its own entry. */
@RunWith(RobolectricTestRunner.class)
public class StyleActivityTest {
	/**
	 * Pairs each tile's view id with the index into activity.items that it must open. The indexes
	 * do not follow layout order: tv1_3 opens entry 19, and tv2_1 opens entry 0.
	 */
	static final int[][] TILES = {{R.id.tv1_1, 1}, {R.id.tv1_2, 2}, {R.id.tv1_3, 19}, {R.id.tv2_1, 0},
			{R.id.tv2_2, 6}, {R.id.tv2_3, 12}, {R.id.tv3_1, 15}, {R.id.tv3_2, 3}, {R.id.tv3_3, 4},
			{R.id.tv4_1, 5}, {R.id.tv4_2, 7}, {R.id.tv4_3, 8}, {R.id.tv5_1, 9}, {R.id.tv5_2, 10},
			{R.id.tv5_3, 11}, {R.id.tv6_1, 13}, {R.id.tv6_2, 14}, {R.id.tv6_3, 16}, {R.id.tv7_1, 17},
			{R.id.tv7_2, 18}, {R.id.tv7_3, 20}, {R.id.tv7_4, 21}, {R.id.tv4_1_1, 25}, {R.id.tv4_1_2, 26},
			{R.id.tv4_1_3, 27}, {R.id.tv4_2_1, 28}, {R.id.tv4_2_2, 22}, {R.id.tv4_2_3, 23},
			{R.id.tv4_3_1, 24}, {R.id.tv4_3_2, 30}, {R.id.tv4_3_3, 29}};
	StyleActivity activity;

	@Before
	public void start() throws Exception {
		TestServer.start();
		activity = Robolectric.buildActivity(StyleActivity.class).setup().get();
		// Every test needs items loaded first, because a null list makes the tiles show a toast
		// instead.
		TestServer.waitFor(() -> activity.items != null);
	}

	@Test
	public void eachTileOpensItsStyle() {
		for (int[] tile : TILES) {
			activity.findViewById(tile[0]).performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Match_StyleActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(activity.items.get(tile[1]).getCun(), intent.getStringExtra("cun"));
			assertEquals(activity.items.get(tile[1]).getTitle(), intent.getStringExtra("title"));
		}
	}

	@Test
	public void noListYetAsksForNetwork() {
		// Clearing items imitates a list that never arrived.
		activity.items = null;
		activity.findViewById(R.id.tv4_2_1).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("网络未打开！请检查网络连接...", ShadowToast.getTextOfLatestToast());
	}
}
