/*
 * Every address is a static final string built onto BASE_URL when the class initializes, so
 * changing the system property afterwards has no effect. Constants ending in =, ? or page= are
 * prefixes that callers complete with a value; the others are whole addresses. Several names are
 * aliases for the same text.
 */
package com.galvelor.fashionablegirl.util;

/**
 * Addresses of the app's backend, all on one base address (system property "fashionablegirl.api").
 */
public class ApiConfig {
	/**
	 * Read once from the system property, with a loopback default when it is unset. The base ends
	 * in a slash, so each path below is joined directly. It must stay first: these are not
	 * compile-time constants, so a field declared above it would be built from null.
	 */
	public static final String BASE_URL = System.getProperty("fashionablegirl.api", "http://127.0.0.1:8123/");
	/**
	 * Appended to the hot-items and activity addresses below; appId holds the same value under
	 * another name.
	 */
	public static final String APP_ID = "2013";
	public static final String appId = APP_ID;

	public static final String AD_LIST_URL = BASE_URL + "ad_list";
	public static final String LIST_URL = BASE_URL + "switch";
	public static final String STATE_URL = BASE_URL + "state";
	public static final String GOODS_URL = BASE_URL + "goods";
	public static final String GOODS_EXTRA_URL = BASE_URL + "goods_extra";
	public static final String APP_LIST_URL = BASE_URL + "apps";
	/**
	 * A prefix that the caller completes with an id: COLLECTION_URL + "7" ends in keywords?id=7.
	 */
	public static final String COLLECTION_URL = BASE_URL + "keywords?id=";
	public static final String AD_CONFIG_URL = BASE_URL + "ad_config";
	public static final String TODAY_WEEK_URL = BASE_URL + "hot_keywords";
	/**
	 * Search text appended here must be URL-encoded; for example, AppUtils.encodeUrl("a b") gives
	 * a+b.
	 */
	public static final String SEARCH_URL = BASE_URL + "search?q=";
	public static final String SEARCH_SUGGEST_URL = BASE_URL + "suggest?q=";
	public static final String CATEGORY_URL = BASE_URL + "categories";
	public static final String CATEGORY_URL_PREFIX = BASE_URL + "list?cid=";
	/**
	 * Same text as CATEGORY_URL_PREFIX; altListUrl adds sort=price before the cid.
	 */
	public static final String defaultListUrl = BASE_URL + "list?cid=";
	public static final String altListUrl = BASE_URL + "list?sort=price&cid=";
	public static final String SLIDES_URL_PREFIX = BASE_URL + "slides?channel=";
	public static final String deviceSlidesUrl = BASE_URL + "slides?oid=";
	public static final String HOT_ITEMS_URL = BASE_URL + "hot_items?app_id=" + APP_ID;
	public static final String DISCOUNT_STORE_URL = BASE_URL + "shops";
	/**
	 * Ends in ?, so the caller appends a whole query string of name=value pairs.
	 */
	public static final String DISCOUNT_PRODUCT_URL = BASE_URL + "shop_goods?";
	public static final String DISCOUNT_SCID_URL = BASE_URL + "scid_goods?scid=";
	public static final String ZHIDEMAI_URL = BASE_URL + "zhidemai";
	public static final String SHOPPING_URL = BASE_URL + "shopping";
	public static final String shoppingProUrl = BASE_URL + "shopping_goods?page=";
	public static final String styleUrl = BASE_URL + "styles";
	public static final String BAOKUAN_URL = BASE_URL + "baokuan?";
	public static final String matchStyleUrl = BASE_URL + "match?";
	public static final String matchDetailUrl = BASE_URL + "match_items?";
	public static final String huodongWebUrl = BASE_URL + "huodong?app_id=" + APP_ID;
	public static final String huodongLoginUrl = BASE_URL + "huodong/login?app_id=" + APP_ID;
	/**
	 * An alias that refers to the same string object as huodongLoginUrl.
	 */
	public static final String loginUrl = huodongLoginUrl;
	public static final String lotteryJoinUrl = BASE_URL + "huodong/join?app_id=" + APP_ID;
	/**
	 * CollectItem.getClickUrl appends the product id to this prefix.
	 */
	public static final String ITEM_URL = BASE_URL + "item?id=";
	public static final String FAQ_URL = BASE_URL + "page/faq";
	public static final String MERCHANT_APP_URL = BASE_URL + "page/merchant";
	public static final String cartUrl = BASE_URL + "page/cart";
	public static final String logisticsUrl = BASE_URL + "page/logistics";
	public static final String recentViewUrl = BASE_URL + "page/recent";
	public static final String taobaoLoginUrl = BASE_URL + "page/login";
	public static final String taobaoOrderUrl = BASE_URL + "page/orders";
	public static final String STORE_URL = BASE_URL + "page/store?channel=";
}
