/*
 * Exercises the search screen against the backend: hot-word lists, saved history, suggestions
 * while typing, and the submit button. Every path ends by starting WebActivity with flag 2002 and
 * a url of SEARCH_URL followed by the UTF-8 URL-encoded word. openedUrl checks and consumes that
 * intent.
 */
package com.galvelor.fashionablegirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

import com.galvelor.fashionablegirl.db.CollectDao;
import com.galvelor.fashionablegirl.model.CategoryItem;
import com.galvelor.fashionablegirl.util.ApiConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
	/**
	 * Set by each test before openedUrl reads the intents it started.
	 */
	SearchActivity a;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
	}

	/**
	 * Consumes the next started intent and fails unless it targets WebActivity with flag 2002. It
	 * returns the url so the caller can compare it.
	 */
	private String openedUrl() {
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2002, intent.getIntExtra("flag", 0));
		return intent.getStringExtra("url");
	}

	private static String name(Adapter adapter, int i) {
		return ((CategoryItem) adapter.getItem(i)).getName();
	}

	@Test
	public void hotListsAndHistoryOpenTheirSearchPages() throws Exception {
		// History is saved before the activity is created, so it is there when the screen reads
		// it. The word saved second is listed first.
		CollectDao history = new CollectDao(RuntimeEnvironment.getApplication());
		history.save("旧词");
		history.save("新词");
		a = Robolectric.setupActivity(SearchActivity.class);
		TestServer.waitFor(() -> a.secondList.getAdapter() != null);
		assertEquals(6, a.firstList.getAdapter().getCount());
		assertEquals("羽绒服", name(a.secondList.getAdapter(), 0));
		a.secondList.performItemClick(null, 0, 0);
		assertEquals(ApiConfig.SEARCH_URL + URLEncoder.encode("羽绒服", "UTF-8"), openedUrl());
		// Picking a hot word also copies it into the input field.
		assertEquals("羽绒服", a.searchInput.getText().toString());
		a.firstList.performItemClick(null, 2, 2);
		assertEquals(ApiConfig.SEARCH_URL + URLEncoder.encode("短靴", "UTF-8"), openedUrl());

		a.findViewById(R.id.title2).performClick();
		assertEquals(2, a.viewPager.getCurrentItem());
		// thirdList is private, so it is reached through reflection.
		Field third = SearchActivity.class.getDeclaredField("thirdList");
		third.setAccessible(true);
		ListView thirdList = (ListView) third.get(a);
		// History is newest first: 新词 was saved last and sits at 0, and 旧词 sits at 1.
		assertEquals("新词", name(thirdList.getAdapter(), 0));
		thirdList.performItemClick(null, 1, 1);
		assertEquals(ApiConfig.SEARCH_URL + URLEncoder.encode("旧词", "UTF-8"), openedUrl());
	}

	@Test
	public void typingSuggestsWords() throws Exception {
		a = Robolectric.setupActivity(SearchActivity.class);
		// Any text shows the suggestion list at once, but its adapter only appears after the
		// backend replies.
		a.searchInput.setText("裙");
		assertEquals(View.VISIBLE, a.searchResultList.getVisibility());
		TestServer.waitFor(() -> a.searchResultList.getAdapter() != null);
		assertEquals("连衣裙", name(a.searchResultList.getAdapter(), 0));
		a.searchResultList.performItemClick(null, 0, 0);
		assertEquals(ApiConfig.SEARCH_URL + URLEncoder.encode("连衣裙", "UTF-8"), openedUrl());
		// Tapping title0 hides the suggestions again.
		a.findViewById(R.id.title0).performClick();
		assertEquals(View.GONE, a.searchResultList.getVisibility());
	}

	@Test
	public void submitSearchesTheTypedWordButNotAnEmptyField() throws Exception {
		a = Robolectric.setupActivity(SearchActivity.class);
		// Whitespace-only input counts as empty: it gives a toast and starts no activity.
		a.searchInput.setText("  ");
		a.findViewById(R.id.bu).performClick();
		assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
		a.searchInput.setText(" 毛呢 大衣 ");
		a.findViewById(R.id.bu).performClick();
		// Outer spaces are trimmed, while the inner space is kept and encoded along with the
		// words.
		assertEquals(ApiConfig.SEARCH_URL + URLEncoder.encode("毛呢 大衣", "UTF-8"), openedUrl());
	}
}
