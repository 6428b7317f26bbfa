/*
 * Takes NineFragment from a set-up NineNewActivity and waits for its first load. It then
 * overwrites the fragment's list fields and gives handler messages by hand, to check banner
 * hiding, error toasts and the loading overlay, ending with a message after destroy. tick builds a
 * private inner Runnable by reflection and runs one step of the timer.
 */
package com.galvelor.fashionablegirl.myfragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.galvelor.fashionablegirl.NineNewActivity;
import com.galvelor.fashionablegirl.R;
import com.galvelor.fashionablegirl.TestServer;
import com.galvelor.fashionablegirl.model.AdItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/** The home feed's handling of missing banners and failed or empty loads. */
@RunWith(RobolectricTestRunner.class)
public class NineFragmentRulesTest {

	@Test
	public void missingAndFailedLoads() throws Exception {
		TestServer.start();
		ActivityController<NineNewActivity> c = Robolectric.buildActivity(NineNewActivity.class).setup();
		NineNewActivity a = c.get();
		NineFragment f = (NineFragment) a.getSupportFragmentManager().findFragmentById(R.id.container);
		// All three fields must be set before the test overwrites them; otherwise the real load
		// could assign them after the test does.
		TestServer.waitFor(() -> f.adapter != null && f.adPager.getAdapter() != null && f.detail != null);
		// neither slides nor hot items: no banner
		f.adItems = null;
		f.hotItems = null;
		f.handler.handleMessage(f.handler.obtainMessage(1005));
		assertEquals(View.GONE, f.adPager.getVisibility());
		// a top list of one item is no error
		f.topItems = Collections.singletonList(new AdItem(null, "u", "t"));
		// A one-item top list; handling it only needs to throw nothing.
		f.handler.handleMessage(f.handler.obtainMessage(1010));
		// Made visible so that the next asserts show message 1001 both toasts and hides the
		// overlay.
		f.loadingLayout.setVisibility(View.VISIBLE);
		f.handler.handleMessage(f.handler.obtainMessage(1001));
		assertEquals("没有数据，请稍后重试！", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, f.loadingLayout.getVisibility());
		// With detail cleared, message 1009 gives the network toast instead.
		f.detail = null;
		f.handler.handleMessage(f.handler.obtainMessage(1009));
		assertEquals("网络不稳定，请查看数据链接...", ShadowToast.getTextOfLatestToast());
		// an empty ad list: the banner timer's tick goes on
		f.adItems = new ArrayList<AdItem>();
		f.handler.handleMessage(f.handler.obtainMessage(1005));
		tick(f, "BannerAutoScroll");
		// a load ending after the screen is gone
		c.pause().stop().destroy();
		f.handler.handleMessage(f.handler.obtainMessage(1002));
	}

	/** Runs one tick of the fragment's banner timer. */
	static void tick(Object fragment, String task) throws Exception {
		// Finds the inner class named Outer$task and the constructor through which a non-static
		// inner class takes its enclosing instance. A rename of that class breaks this only at run
		// time, with ClassNotFoundException.
		java.lang.reflect.Constructor<?> k = Class.forName(fragment.getClass().getName() + "$" + task).getDeclaredConstructor(fragment.getClass());
		k.setAccessible(true);
		((Runnable) k.newInstance(fragment)).run();
	}
}
