/*
 * Tests WebActivity opened either for a product, with flag 2001 and a CollectItem bean, or for a
 * search page with flag 2002. Covered are the toolbar's back, forward, refresh and close actions,
 * the progress bar, and the script loaded after each page. Also covered are collecting and
 * uncollecting as seen from CollectActivity, the keyword popup, sharing, and a page download
 * passed to DownloadApkService, which fetches the file and starts the package installer.
 */
package com.galvelor.fashionablegirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvelor.fashionablegirl.model.CollectItem;
import com.galvelor.fashionablegirl.myservice.DownloadApkService;
import com.galvelor.fashionablegirl.util.ApiConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

	@Before
	public void setUp() throws Exception {
		TestServer.start();
	}

	/**
	 * Only create() is run, so tests drive the WebView callbacks themselves. The bean's 59.9 and
	 * 120 feed the favourites row and the share text.
	 */
	static WebActivity product(String id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("flag", 2001)
				.putExtra("titleContent", "韩版T恤").putExtra("url", ApiConfig.ITEM_URL + id)
				.putExtra("bean", new CollectItem(id, "韩版T恤", "p.jpg", "59.9", "120", "10"));
		return Robolectric.buildActivity(WebActivity.class, intent).create().get();
	}

	@Test
	public void browsesWithToolbarProgressAndScript() throws Exception {
		WebActivity a = product("1001");
		ShadowWebView web = shadowOf(a.webView);
		// The loaded url is ITEM_URL + id with an app_oid parameter appended.
		assertTrue(web.getLastLoadedUrl().startsWith(ApiConfig.ITEM_URL + "1001&app_oid="));
		web.getWebViewClient().onPageStarted(a.webView, null, null);
		assertEquals(View.VISIBLE, a.progressBar.getVisibility());
		web.getWebViewClient().onPageFinished(a.webView, null);
		assertEquals(View.GONE, a.progressBar.getVisibility());
		// When a page finishes, the injected script is loaded as a javascript: url, which replaces
		// the last loaded url.
		assertEquals("javascript:" + a.injectedScript, web.getLastLoadedUrl());
		assertTrue(a.webView.getSettings().getJavaScriptEnabled());

		// With no history, back (tv0) and forward (tv1) only show a toast. Once two entries are
		// pushed, each makes exactly one real navigation call.
		a.findViewById(R.id.tv0).performClick();
		assertEquals("不能再往后了！", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.tv1).performClick();
		assertEquals("不能再往前了！", ShadowToast.getTextOfLatestToast());
		web.pushEntryToHistory("a");
		web.pushEntryToHistory("b");
		a.findViewById(R.id.tv0).performClick();
		assertEquals(1, web.getGoBackInvocations());
		a.findViewById(R.id.tv1).performClick();
		assertEquals(1, web.getGoForwardInvocations());

		// The refresh listener has no public getter, so it is read from SwipeRefreshLayout's
		// private mListener field and called directly; it reloads the page.
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(a.refreshLayout)).onRefresh();
		assertEquals(1, web.getReloadInvocations());
		a.findViewById(R.id.tv4).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void collectThenUncollect() {
		WebActivity a = product("1002");
		// A product starts uncollected; tv3 toggles its state.
		assertFalse(a.collected);
		a.findViewById(R.id.tv3).performClick();
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		ListView favourites = (ListView) Robolectric.setupActivity(CollectActivity.class).findViewById(R.id.lv);
		assertEquals(1, favourites.getAdapter().getCount());
		View row = favourites.getAdapter().getView(0, null, favourites);
		// The favourites row prefixes the price with ￥ and the original price with 原价:.
		assertEquals("￥59.9", ((TextView) row.findViewById(R.id.tv1_2)).getText().toString());
		assertEquals("原价:120", ((TextView) row.findViewById(R.id.tv1_3)).getText().toString());
		// A new screen for the same id shows the change, so the collected state is stored outside
		// the activity.
		assertTrue(product("1002").collected);
		a.findViewById(R.id.tv3).performClick();
		assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
		// After uncollecting, the empty favourites screen shows its no-collect image.
		assertEquals(View.VISIBLE, Robolectric.setupActivity(CollectActivity.class).findViewById(R.id.no_collect_iv).getVisibility());
		assertFalse(product("1002").collected);
	}

	@Test
	public void keywordPopupSearchesAndShareSendsThePrice() throws Exception {
		final WebActivity a = product("1001");
		// The popup appears after item 1001's keywords load, and its text is three words joined by
		// spaces.
		TestServer.waitFor(() -> a.popLayout.getVisibility() == View.VISIBLE);
		assertEquals("韩版 T恤 上衣", a.popText.getText().toString());
		a.popLayout.performClick();
		Intent search = shadowOf(a).getNextStartedActivity();
		assertEquals(2002, search.getIntExtra("flag", 0));
		assertEquals(ApiConfig.SEARCH_URL + java.net.URLEncoder.encode("韩版 T恤 上衣", "UTF-8"), search.getStringExtra("url"));
		// web_pop_iv dismisses the popup.
		a.findViewById(R.id.web_pop_iv).performClick();
		assertEquals(View.GONE, a.popLayout.getVisibility());

		a.findViewById(R.id.tv2).performClick();
		// Sharing goes through a chooser, so the real share intent sits in EXTRA_INTENT; its text
		// quotes the bean's price.
		Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("只要59.9元"));

		WebActivity page = Robolectric.buildActivity(WebActivity.class, search).setup().get();
		// A page opened with flag 2002 hides the collect and share buttons as INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, page.collectButton.getVisibility());
		assertEquals(View.INVISIBLE, page.findViewById(R.id.tv2).getVisibility());
	}

	@Test
	public void pageDownloadIsFetchedAndHandedToTheInstaller() throws Exception {
		WebActivity a = product("1003");
		// Any download request shows a toast, finishes the screen and starts DownloadApkService.
		shadowOf(a.webView).getDownloadListener().onDownloadStart(ApiConfig.TODAY_WEEK_URL, "", "", "", 0);
		assertEquals("后台下载开始……", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
		Intent service = shadowOf(a).getNextStartedService();
		assertEquals(DownloadApkService.class.getName(), service.getComponent().getClassName());

		// The service is created and started by hand, then polled until it starts the installer.
		Robolectric.buildService(DownloadApkService.class, service).create().startCommand(0, 1);
		TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The apk is offered through a content uri rather than a file path.
		assertEquals("content", install.getData().getScheme());
		// The saved file holds the body served at TODAY_WEEK_URL, which contains 连衣裙.
		File apk = new File(a.getFilesDir(), "download.apk");
		assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").contains("连衣裙"));
	}
}
