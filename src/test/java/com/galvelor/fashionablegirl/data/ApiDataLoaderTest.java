/*
 * Calls ApiDataLoader against two servers: the shared backend from TestServer, which serves
 * real-shaped data, and a local HttpServer answering from the replies map, which serves hand-made
 * edge cases. The rules checked include merging two goods streams into paired rows, paging that
 * gives null past the last page, and flag or empty-data checks that give null. Also checked are
 * picking an ad by app id, a lottery that can be joined only once, and falling back to a cached
 * copy when a request fails.
 */
package com.galvelor.fashionablegirl.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.galvelor.fashionablegirl.TestServer;
import com.galvelor.fashionablegirl.db.CollectDao;
import com.galvelor.fashionablegirl.model.AdItem;
import com.galvelor.fashionablegirl.model.Category;
import com.galvelor.fashionablegirl.model.CategoryItem;
import com.galvelor.fashionablegirl.model.CollectItem;
import com.galvelor.fashionablegirl.model.GoodsPage;
import com.galvelor.fashionablegirl.model.JoinInfo;
import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.JsonStreams;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The loader jobs against the backend replacement, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ApiDataLoaderTest {
	/** Crafted replies by path; a missing path answers 404. */
	static final Map<String, String> replies = new ConcurrentHashMap<String, String>();
	/**
	 * Bound to a free loopback port in startServers, and craftedBase is built from that port.
	 */
	static HttpServer crafted;
	static String craftedBase;

	final ApiDataLoader loader = new ApiDataLoader();
	final Context ctx = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void startServers() throws Exception {
		TestServer.start();
		// Port 0 lets the system pick a free port, so the crafted server never clashes with the
		// backend's fixed one.
		crafted = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		crafted.createContext("/", ex -> {
			String body = replies.get(ex.getRequestURI().getPath());
			// An unknown path answers 404 with no body, and a known path answers 200 with its
			// UTF-8 bytes.
			byte[] b = (body == null ? "" : body).getBytes("UTF-8");
			// The JDK server takes -1 to mean no body, whereas 0 would mean a chunked body of
			// unknown length, so an empty reply is sent as -1.
			ex.sendResponseHeaders(body == null ? 404 : 200, b.length == 0 ? -1 : b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		crafted.start();
		craftedBase = "http://127.0.0.1:" + crafted.getAddress().getPort() + "/";
	}

	@AfterClass
	public static void stopCrafted() {
		// Stops at once without waiting for exchanges still in flight.
		crafted.stop(0);
	}

	@Test
	public void nineTabLists() throws Exception {
		assertEquals(2, loader.getAdList(ctx).size());
		assertEquals("23000001", loader.getSwitchInfo(ctx, ApiConfig.LIST_URL).getAppKey());
		assertTrue(loader.getState(ctx));
		List<CollectItem> goods = loader.getListGoods(ApiConfig.CATEGORY_URL_PREFIX + "2", ctx);
		// Category lists come back paired, with two goods per row.
		assertTrue(goods.get(0).hasSecondItem());
		assertNotNull(goods.get(0).getLoveCount2());
		List<AdItem> banners = loader.getAdListFromUrl(ctx, ApiConfig.SLIDES_URL_PREFIX + "official&cid=0");
		assertEquals(3, banners.size());
		// Banner image urls are made absolute against BASE_URL.
		assertTrue(banners.get(0).getImageUrl().startsWith(ApiConfig.BASE_URL));
		assertEquals(2, loader.getImageAdList(ctx, ApiConfig.HOT_ITEMS_URL + "&app_oid=x&app_channel=official").size());
	}

	@Test
	public void twoStreamsAreMergedExtraFirstAndPaired() throws Exception {
		JSONArray extra = JsonStreams.toJsonObject(new DataSource(ctx).openStream(ApiConfig.GOODS_EXTRA_URL)).getJSONArray("data");
		JSONArray goods = JsonStreams.toJsonObject(new DataSource(ctx).openStream(ApiConfig.GOODS_URL)).getJSONArray("data");
		// Raw counts read straight from the two feeds, to check the loader's result against.
		int total = extra.length() + goods.length();
		List<CollectItem> rows = loader.getGoodsListFromTwoStreams(ctx);
		// Rows hold two goods, rounding up: 5 + 6 = 11 goods give (11 + 1) / 2 = 6 rows, and the
		// last row holds one item.
		assertEquals((total + 1) / 2, rows.size());
		// The extra feed comes first, so its first two goods fill row 0.
		assertEquals(extra.getJSONObject(0).getString("num_iid"), rows.get(0).getId());
		assertEquals(extra.getJSONObject(1).getString("num_iid"), rows.get(0).getId2());
		// The last row has a second item only when the total is even.
		assertEquals(total % 2 == 0, rows.get(rows.size() - 1).hasSecondItem());
	}

	@Test
	public void discountShopsAndTheirPages() throws Exception {
		Category shop = loader.getShops(ApiConfig.DISCOUNT_STORE_URL, ctx).get(0);
		Category page = loader.getShopInfo(ApiConfig.DISCOUNT_PRODUCT_URL + "suid=" + shop.getSuid() + "&scid="
				+ shop.getScid() + "&page=1", "data", ctx);
		// pageCount is a string, so it is parsed before the comparison.
		int pages = Integer.valueOf(page.getPageCount());
		assertTrue(pages > 1);
		assertFalse(page.getList().isEmpty());
		// Shop pages can also be requested by scid alone. The last page number answers, and one
		// past it gives null.
		String byScid = ApiConfig.DISCOUNT_SCID_URL + shop.getScid() + "&page=";
		assertEquals(pages, (int) Integer.valueOf(loader.getShopPageByKey(byScid + pages, "data", ctx).getPageCount()));
		assertNull(loader.getShopPageByKey(byScid + (pages + 1), "data", ctx));
	}

	@Test
	public void shoppingGroupsAndPagedGoods() throws Exception {
		List<List<CategoryItem>> groups = loader.getCategoryGroups(ApiConfig.SHOPPING_URL, ctx);
		assertEquals(5, groups.size());
		assertEquals(8, groups.get(0).size());
		String filter = groups.get(1).get(0).getId();
		// The filter is the first id of the second group, appended after shoppingProUrl, the page
		// number and "&".
		GoodsPage first = loader.getPagedGoods(ApiConfig.shoppingProUrl + 1 + "&" + filter, ctx);
		int pages = Integer.valueOf(first.getPageCount());
		assertFalse(first.getItems().isEmpty());
		assertNotNull(loader.getPagedGoods(ApiConfig.shoppingProUrl + pages + "&" + filter, ctx));
		assertNull(loader.getPagedGoods(ApiConfig.shoppingProUrl + (pages + 1) + "&" + filter, ctx));
	}

	@Test
	public void searchAndZhidemai() throws Exception {
		List<List<CategoryItem>> hot = loader.getTodayWeekLists(ctx);
		assertEquals("连衣裙", hot.get(0).get(0).getName());
		assertEquals("羽绒服", hot.get(1).get(0).getName());
		boolean found = false;
		// Suggestions for 裙 must include 连衣裙, and a word with no match gives null rather than an
		// empty list.
		for (CategoryItem item : loader.getResultList(ctx, "裙"))
			found |= item.getName().equals("连衣裙");
		assertTrue(found);
		assertNull(loader.getResultList(ctx, "不存在的词"));

		List<CollectItem> all = loader.getGoodsList(ctx, ApiConfig.ZHIDEMAI_URL);
		// Row 1's more value serves as the type filter, and every typed row must carry it.
		String more = all.get(1).getMore();
		List<CollectItem> typed = loader.getGoodsList(ctx, ApiConfig.ZHIDEMAI_URL + "?type=" + more);
		assertTrue(typed.size() < all.size());
		for (CollectItem item : typed)
			assertEquals(more, item.getMore());

		// getCachedText for item 1001 returns three space-separated words and also stores them as
		// the newest history entry.
		String words = loader.getCachedText(ctx, "1001");
		assertEquals(3, words.split(" ").length);
		List<CategoryItem> history = new CollectDao(ctx).queryAll();
		assertEquals(words, history.get(history.size() - 1).getName());
	}

	@Test
	public void adIsChosenByAppIdElseTheFallback() throws Exception {
		// APP_ID matches its own ad, while any other id, here "1", falls back to a default ad.
		assertEquals("时尚女孩年终盛典", loader.getAdByAppId(ctx, ApiConfig.APP_ID).getTitle());
		assertEquals("冬季特卖会", loader.getAdByAppId(ctx, "1").getTitle());
	}

	@Test
	public void lotteryDetailAndJoin() throws Exception {
		String info = ApiConfig.BASE_URL + "huodong/info?token=t1&phone=13900000009";
		JoinInfo lottery = loader.getJoinDetail(ctx, info);
		assertEquals("true", lottery.getStatus());
		assertEquals("no", lottery.getJoinedState());
		String join = ApiConfig.lotteryJoinUrl + "&phone=13900000009&app_oid=x";
		// The first join succeeds and a second join for the same phone is refused. Afterwards the
		// state reads yes and the count has risen by one.
		assertTrue(loader.hasJoined(ctx, join));
		assertFalse(loader.hasJoined(ctx, join));
		JoinInfo after = loader.getJoinDetail(ctx, info);
		assertEquals("yes", after.getJoinedState());
		assertEquals(Integer.parseInt(lottery.getJoinCount()) + 1, Integer.parseInt(after.getJoinCount()));
	}

	@Test
	public void falseFlagOrEmptyDataGivesNull() throws Exception {
		// A boolean false flag rejects the reply even though data is present.
		replies.put("/hot", "{\"flag\":false,\"data\":[{\"iphoneimg\":\"i\",\"link\":\"l\",\"title\":\"t\"}]}");
		assertNull(loader.getImageAdList(ctx, craftedBase + "hot"));
		// Here the flag is the string "true", so the null can only come from the empty data array.
		replies.put("/slides", "{\"flag\":\"true\",\"data\":[]}");
		assertNull(loader.getAdListFromUrl(ctx, craftedBase + "slides"));
	}

	@Test
	public void cachedCopyIsServedWhenTheRequestFails() throws Exception {
		String url = craftedBase + "list";
		// An empty list gives null.
		replies.put("/list", "{\"list\":[]}");
		assertNull(loader.getListGoods(url, ctx));
		replies.put("/list", "{\"list\":[{\"num_iid\":\"1\",\"title\":\"t\",\"pic_url\":\"p\",\"now_price\":\"9.9\","
				+ "\"origin_price\":\"29\",\"discount\":\"3.4\",\"start_discount\":\"s\",\"is_onsale\":\"1\",\"total_love_number\":\"5\"}]}");
		assertEquals("9.9", loader.getListGoods(url, ctx).get(0).getPrice());
		// With the path removed, the server answers 404, and getListGoods returns the copy saved
		// from the last good reply.
		replies.remove("/list");
		List<CollectItem> cached = loader.getListGoods(url, ctx);
		assertEquals("9.9", cached.get(0).getPrice());
		assertFalse(cached.get(0).hasSecondItem());
		// openStreamDirect does not fall back to the cache, so it gives null on a 404. openStream
		// also gives null for a url never fetched successfully.
		assertNull(new DataSource(ctx).openStreamDirect(url));
		assertNull(new DataSource(ctx).openStream(craftedBase + "never"));
	}
}
