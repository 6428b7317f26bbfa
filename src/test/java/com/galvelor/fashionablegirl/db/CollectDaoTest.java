/*
 * Exercises CollectDao on the Robolectric application. Favourites are added, found by id, listed
 * two to a row and deleted, and search history strings come back in the order they were saved.
 */
package com.galvelor.fashionablegirl.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.galvelor.fashionablegirl.model.CategoryItem;
import com.galvelor.fashionablegirl.model.CollectItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollectDaoTest {
	/**
	 * The first asserts in each test expect an empty store, so nothing may be saved through this
	 * dao before them.
	 */
	private final CollectDao dao = new CollectDao(RuntimeEnvironment.getApplication());

	@Test
	public void favouritesAreAddedFoundListedInPairsAndDeleted() {
		// With no favourites, getCollectList gives null rather than an empty list, while queryAll
		// below gives an empty list.
		assertNull(dao.getCollectList());
		assertNull(dao.findFavorite("1"));
		dao.addFavorite("1", "连衣裙", "p1", "9.9", "c1", "9.9");
		dao.addFavorite("2", "半身裙", "p2", "19.9", "c2", "19.9");
		dao.addFavorite("3", "T恤", "p3", "29.9", "c3", "29.9");
		assertEquals("连衣裙", dao.findFavorite("1").getTitle());

		// Three favourites fold into two rows. Row 0 holds ids 1 and 2, with the second item read
		// through the ...2 getters, and row 1 holds id 3 alone.
		List<CollectItem> rows = dao.getCollectList();
		assertEquals(2, rows.size());
		assertTrue(rows.get(0).hasSecondItem());
		assertEquals("1", rows.get(0).getId());
		assertEquals("半身裙", rows.get(0).getTitle2());
		assertEquals("19.9", rows.get(0).getPrice2());
		assertFalse(rows.get(1).hasSecondItem());
		assertEquals("p3", rows.get(1).getPicUrl());

		dao.deleteFavorite("1");
		assertNull(dao.findFavorite("1"));
		assertNotNull(dao.findFavorite("2"));
		// After id 1 is deleted, the two favourites left fit in one row.
		assertEquals(1, dao.getCollectList().size());
	}

	@Test
	public void searchHistoryKeepsSavedOrder() {
		assertTrue(dao.queryAll().isEmpty());
		dao.save("裙子 凉鞋");
		// The apostrophe and, above, the space inside the name must both come back unchanged.
		dao.save("包包's");
		List<CategoryItem> history = dao.queryAll();
		assertEquals(2, history.size());
		assertEquals("裙子 凉鞋", history.get(0).getName());
		assertEquals("包包's", history.get(1).getName());
	}
}
