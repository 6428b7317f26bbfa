/*
 * Covers the screens around the main content: welcome online and offline, the tab bar and its ad,
 * push and Umeng web pages, JPush tag checks, the offline and tip pages, settings, about,
 * recommendations and favourites. The server is started once for the whole class. The helpers
 * build an activity from an optional intent, report the next started activity as a class name or
 * an action, and click a view that must open WebActivity with a given url. Delayed steps advance
 * the main looper by fixed durations, while steps that wait on the network poll through
 * TestServer.waitFor.
 */
package com.galvelor.fashionablegirl;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvelor.fashionablegirl.data.ApiDataLoader;
import com.galvelor.fashionablegirl.db.CollectDao;
import com.galvelor.fashionablegirl.jpush.JPushHelper;
import com.galvelor.fashionablegirl.model.AppItem;
import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import cn.jpush.android.api.JPushInterface;

import java.io.Serializable;
import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FrameTest {
	/**
	 * One application instance serves the system services, package manager, broadcasts and DAO of
	 * every test.
	 */
	final Application app = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void server() throws Exception {
		TestServer.start();
	}

	/**
	 * A null intent builds the activity with its default intent.
	 */
	static <T extends Activity> T start(Class<T> c, Intent i) {
		return Robolectric.buildActivity(c, i).setup().get();
	}

	/**
	 * Implicit intents, such as wireless settings or ACTION_VIEW, have no component, so their
	 * action is returned instead. null means nothing was started. Each call takes the next intent
	 * off the queue.
	 */
	static String started(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
	}

	/**
	 * The intent is returned so callers can check further extras, such as flag or titleContent.
	 */
	static Intent web(Activity a, int viewId, String url) {
		a.findViewById(viewId).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(url, i.getStringExtra("url"));
		return i;
	}

	@Test
	public void welcomeStoresWidthAndGoesOnToTabbar() {
		// Zeroing the width first means the later equality proves that the welcome screen stored
		// the display width itself.
		ScreenUtil.setScreenWidth(0);
		WelcomeActivity w = start(WelcomeActivity.class, null);
		assertEquals(w.getResources().getDisplayMetrics().widthPixels, ScreenUtil.getScreenWidth());
		// Nothing starts before the delay; one second of looper time later the tab bar starts and
		// welcome finishes.
		assertNull(started(w));
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(TabbarActivity.class.getName(), started(w));
		assertTrue(w.isFinishing());
	}

	@Test
	public void welcomeOfflineOffersSettingsThenCache() {
		// A null active network makes welcome treat the device as offline and show a dialog
		// instead of moving on.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class).setup();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, started(c.get()));
		// With settings opened, two more seconds still start nothing.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull(started(c.get()));
		// Pausing and resuming, as on return from settings, brings the dialog back; its negative
		// button chooses the cache, toasts, and one second later opens the tab bar.
		c.pause().resume();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals("网络未打开，使用历史缓存进行浏览……", ShadowToast.getTextOfLatestToast());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(TabbarActivity.class.getName(), started(c.get()));
	}

	@Test
	public void tabbarSwitchesTabsAndShowsTheAd() throws Exception {
		TabbarActivity t = start(TabbarActivity.class, null);
		t.radioGroup.check(R.id.radio_me);
		assertEquals("me", t.tabHost.getCurrentTabTag());
		assertEquals(MeActivity.class.getName(), shadowOf(shadowOf(t.tabHost).getCurrentTabSpec()).getContentAsIntent().getComponent().getClassName());
		assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, t.getSlidingMenu().getDrawerLockMode(Gravity.RIGHT));
		t.radioGroup.check(R.id.radio_nine);
		assertEquals("nine", t.tabHost.getCurrentTabTag());
		assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, t.getSlidingMenu().getDrawerLockMode(Gravity.RIGHT));

		// Waits until the ad image no longer shows the kaiji_img default, that is, until the
		// fetched picture is in place.
		TestServer.waitFor(() -> shadowOf(t.adImage.getDrawable()).getCreatedFromResId() != R.drawable.kaiji_img);
		assertEquals(View.VISIBLE, t.adLayout.getVisibility());
		Intent ad = web(t, R.id.adblink_iv, t.adInfo.getUrl());
		// The ad link opens WebActivity with flag 2003 and the ad's title as titleContent.
		assertEquals(2003, ad.getIntExtra("flag", 0));
		assertEquals(t.adInfo.getTitle(), ad.getStringExtra("titleContent"));
		t.findViewById(R.id.closed_iv).performClick();
		assertEquals(View.GONE, t.adLayout.getVisibility());
	}

	@Test
	public void adHiddenAfterItsDelayWhenMissingOrWhenSkipped() throws Exception {
		TabbarActivity t = start(TabbarActivity.class, null);
		TestServer.waitFor(() -> t.adInfo != null);
		long shown = System.currentTimeMillis();
		TestServer.waitFor(() -> t.adLayout.getVisibility() == View.GONE);
		// The ad stays up for more than 3000 ms after adInfo arrives before hiding itself.
		assertTrue(System.currentTimeMillis() - shown > 3000);

		t.adLayout.setVisibility(View.VISIBLE);
		t.adInfo = null;
		// Message 1002 must hide the layout even when adInfo is null.
		t.handler.handleMessage(t.handler.obtainMessage(1002));
		assertEquals(View.GONE, t.adLayout.getVisibility());

		PackageInfo installed = new PackageInfo();
		// The package named by the ad's key is installed, so the next tab bar must skip showing
		// that ad.
		installed.packageName = new ApiDataLoader().getAdByAppId(app, ApiConfig.APP_ID).getKey();
		shadowOf(app.getPackageManager()).installPackage(installed);
		TabbarActivity s = start(TabbarActivity.class, null);
		TestServer.waitFor(() -> s.adInfo != null);
		// The sleep and idle let any work posted after the ad arrives run before the visibility
		// check.
		Thread.sleep(100);
		shadowOf(getMainLooper()).idle();
		assertEquals(View.GONE, s.adLayout.getVisibility());
	}

	@Test
	public void pushNotificationOpensWelcomeAndUmengWebShowsItsPage() {
		// The receiver must pass the notification's extra on unchanged to the WelcomeActivity it
		// starts.
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
		shadowOf(getMainLooper()).idle();
		Intent i = shadowOf(app).getNextStartedActivity();
		assertEquals(WelcomeActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("{}", i.getStringExtra(JPushInterface.EXTRA_EXTRA));

		// This screen reads its address from the upper-case URL extra.
		UmengWebActivity u = start(UmengWebActivity.class, new Intent().putExtra("URL", ApiConfig.FAQ_URL));
		assertEquals(ApiConfig.FAQ_URL, shadowOf((WebView) u.findViewById(R.id.webview)).getLastLoadedUrl());
		// keys other than back keep their default handling
		assertFalse(u.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		// Back leads to WelcomeActivity and finishes this screen.
		u.findViewById(R.id.back).performClick();
		assertEquals(WelcomeActivity.class.getName(), started(u));
		assertTrue(u.isFinishing());
	}

	@Test
	public void jpushTagsAreChecked() {
		// A list mixing commas and spaces is rejected as malformed, and a lone space is rejected
		// as empty.
		new JPushHelper(app).setTags("a,b c");
		assertEquals("Tag格式不合法", ShadowToast.getTextOfLatestToast());
		new JPushHelper(app).setTags(" ");
		assertEquals("Tag为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void offlineScreenAndTipShowTheirTexts() throws Exception {
		MobclickAgent.updateOnlineConfig(app);
		// The test waits for the joke parameter so that the texts below compare against fetched
		// values.
		TestServer.waitFor(() -> !MobclickAgent.getConfigParams(app, "joke").isEmpty());
		// Flag 3002 turns the button into a back button, which finishes without starting anything;
		// without the flag, it retries through WelcomeActivity.
		CannotConnectInternetActivity back = start(CannotConnectInternetActivity.class, new Intent().putExtra("flag", 3002));
		assertEquals(MobclickAgent.getConfigParams(app, "Error"), ((TextView) back.findViewById(R.id.cannotConnectInternetTv)).getText());
		assertEquals("返回……", back.tryAgainButton.getText());
		back.tryAgainButton.performClick();
		assertNull(started(back));
		assertTrue(back.isFinishing());
		CannotConnectInternetActivity retry = start(CannotConnectInternetActivity.class, null);
		assertEquals("重新试试……", retry.tryAgainButton.getText());
		retry.tryAgainButton.performClick();
		assertEquals(WelcomeActivity.class.getName(), started(retry));
		CannotConnectInternetActivity exit = start(CannotConnectInternetActivity.class, null);
		exit.findViewById(R.id.exit).performClick();
		assertTrue(exit.isFinishing());

		TipActivity tip = start(TipActivity.class, null);
		assertEquals(MobclickAgent.getConfigParams(app, "joke"), ((TextView) tip.findViewById(R.id.joke)).getText());
		tip.findViewById(R.id.back).performClick();
		assertTrue(tip.isFinishing());
	}

	@Test
	public void settingsAndAbout() {
		SetActivity s = start(SetActivity.class, null);
		// tv_1 clears the cache, tv_3 opens the FAQ with flag 2004, and tv_4 opens About.
		s.findViewById(R.id.tv_1).performClick();
		assertEquals("缓存已清除！", ShadowToast.getTextOfLatestToast());
		assertEquals(2004, web(s, R.id.tv_3, ApiConfig.FAQ_URL).getIntExtra("flag", 0));
		s.findViewById(R.id.tv_4).performClick();
		assertEquals(AboutActivity.class.getName(), started(s));

		AboutActivity a = start(AboutActivity.class, null);
		web(a, R.id.com_app, ApiConfig.MERCHANT_APP_URL);
		// The group link fires an implicit ACTION_VIEW intent, so started reports its action.
		a.findViewById(R.id.yijianjiaqun).performClick();
		assertEquals(Intent.ACTION_VIEW, started(a));
		a.findViewById(R.id.back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void tuijianListsTheAppsItIsHanded() throws Exception {
		List<AppItem> apps = new ApiDataLoader().getAppList(app);
		// The list arrives as the Serializable extra list; row 1 must show that item's title and
		// open that item's url.
		TuijianActivity t = start(TuijianActivity.class, new Intent().putExtra("list", (Serializable) apps));
		ListView lv = (ListView) t.findViewById(R.id.lv);
		assertEquals(apps.size(), lv.getAdapter().getCount());
		View row = lv.getAdapter().getView(1, null, lv);
		assertEquals(apps.get(1).getTitle(), ((TextView) row.findViewById(R.id.title_tv)).getText());
		row.performClick();
		assertEquals(apps.get(1).getUrl(), shadowOf(t).getNextStartedActivity().getStringExtra("url"));

		// Without a list, the empty picture shows instead.
		TuijianActivity none = start(TuijianActivity.class, null);
		assertEquals(View.VISIBLE, none.findViewById(R.id.no_tuijian_iv).getVisibility());
	}

	@Test
	public void collectShowsFavouritesTwoToARowOrItsEmptyPicture() {
		CollectActivity empty = start(CollectActivity.class, null);
		assertEquals(View.VISIBLE, empty.findViewById(R.id.no_collect_iv).getVisibility());
		assertEquals(View.GONE, empty.findViewById(R.id.lv).getVisibility());

		// The favourites are added after the empty screen was built, so the next screen reads them
		// fresh. Three items at two to a row give 2 rows, since 3 / 2 rounds up.
		CollectDao dao = new CollectDao(app);
		for (int i = 0; i < 3; i++) {
			dao.addFavorite("id" + i, "title" + i, ApiConfig.BASE_URL + "img/p1001.jpg", "9.9", ApiConfig.ITEM_URL + i, "8.8");
		}
		CollectActivity c = start(CollectActivity.class, null);
		assertEquals(View.GONE, c.findViewById(R.id.no_collect_iv).getVisibility());
		assertEquals(2, ((ListView) c.findViewById(R.id.lv)).getAdapter().getCount());
	}
}
