/*
 * The open helper builds the tab and waits until menuItems, the fetched recommendations, is set;
 * click taps a view and returns the intent it started. The first test relies on Umeng parameters
 * fetched while one instance is open taking effect in the next instance. The second test forces
 * the switch off by writing MobclickAgent's static params map and pointing the API at an address
 * nothing answers.
 */
package com.galvelor.fashionablegirl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvelor.fashionablegirl.util.ApiConfig;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "me" tab: its rows and the four recommendations behind the tuijian_switch parameter. */
@RunWith(RobolectricTestRunner.class)
public class MeActivityTest {
	@Before
	public void start() throws Exception {
		TestServer.start();
	}

	MeActivity open() throws Exception {
		MeActivity activity = Robolectric.buildActivity(MeActivity.class).setup().get();
		TestServer.waitFor(() -> activity.menuItems != null);
		return activity;
	}

	Intent click(MeActivity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void rowsAndRecommendationsOpenTheirPages() throws Exception {
		// the parameters fetched on one opening apply from the next
		MeActivity first = open();
		TestServer.waitFor(() -> "1".equals(MobclickAgent.getConfigParams(first, "tuijian_switch")));
		// This second instance reads tuijian_switch as 1, so the recommendation block is visible.
		MeActivity activity = open();
		// Each row opens WebActivity on its own url.
		Object[][] rows = {{R.id.tb_tv2, ApiConfig.taobaoLoginUrl}, {R.id.ll1, ApiConfig.taobaoOrderUrl},
				{R.id.ll2, ApiConfig.logisticsUrl}, {R.id.ll3, ApiConfig.cartUrl}, {R.id.ll4, ApiConfig.recentViewUrl}};
		for (Object[] row : rows) {
			Intent web = click(activity, (Integer) row[0]);
			assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
			assertEquals(row[1], web.getStringExtra("url"));
		}
		assertEquals(CollectActivity.class.getName(), click(activity, R.id.ll0).getComponent().getClassName());
		assertEquals(SetActivity.class.getName(), click(activity, R.id.ll5).getComponent().getClassName());

		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll7).getVisibility());
		// ll6 passes the full list of five recommendations. ll7_3 is the fourth, menuItems index
		// 3, with its title in tv3 and flag 2003.
		assertEquals(5, ((List<?>) click(activity, R.id.ll6).getSerializableExtra("list")).size());
		assertEquals(activity.menuItems.get(3).getTitle(), ((TextView) activity.findViewById(R.id.tv3)).getText().toString());
		Intent app = click(activity, R.id.ll7_3);
		assertEquals(activity.menuItems.get(3).getUrl(), app.getStringExtra("url"));
		assertEquals(2003, app.getIntExtra("flag", 0));
	}

	@Test
	public void switchOffHidesRecommendations() throws Exception {
		Field params = MobclickAgent.class.getDeclaredField("params");
		params.setAccessible(true);
		// The map is replaced wholesale, so tuijian_switch reads 0 regardless of any earlier
		// fetch.
		params.set(null, Collections.singletonMap("tuijian_switch", "0"));
		// no new fetch can turn it on meanwhile
		String base = ApiConfig.BASE_URL;
		// Port 1 on the loopback address does not reach the test server. The finally block
		// restores the base url, so later tests reach the server again.
		System.setProperty("fashionablegirl.api", "http://127.0.0.1:1/");
		try {
			MeActivity activity = Robolectric.buildActivity(MeActivity.class).setup().get();
			assertEquals(View.GONE, activity.findViewById(R.id.ll6).getVisibility());
			assertEquals(View.GONE, activity.findViewById(R.id.ll7).getVisibility());
		} finally {
			System.setProperty("fashionablegirl.api", base);
		}
	}
}
