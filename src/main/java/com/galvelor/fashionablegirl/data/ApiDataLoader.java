/*
 * Fetches JSON from remote endpoints and turns each response into model objects for the app's
 * screens. Every public method follows the same path: build a DataSource from the Context, open a
 * stream for a URL with openStream or openStreamDirect, parse it through JsonStreams, then map the
 * fields of each JSON element onto an AdItem, CollectItem, Category or other model. No state is
 * kept between calls, and each public method creates its own DataSource. A null stream yields
 * null, or false for the two boolean queries, and most list methods also return null rather than
 * an empty list when the response holds no elements. Several goods loaders pack two consecutive
 * JSON items into one CollectItem so that one row can show a pair.
 */
package com.galvelor.fashionablegirl.data;

import android.content.Context;

import com.galvelor.fashionablegirl.db.CollectDao;
import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.AppUtils;
import com.galvelor.fashionablegirl.util.JsonStreams;
import com.galvelor.fashionablegirl.model.AdItem;
import com.galvelor.fashionablegirl.model.AppItem;
import com.galvelor.fashionablegirl.model.CategoryItem;
import com.galvelor.fashionablegirl.model.CategoryItem2;
import com.galvelor.fashionablegirl.model.Category;
import com.galvelor.fashionablegirl.model.CollectItem;
import com.galvelor.fashionablegirl.model.GoodsPage;
import com.galvelor.fashionablegirl.model.ItemPic;
import com.galvelor.fashionablegirl.model.JoinInfo;
import com.galvelor.fashionablegirl.model.MenuItem;
import com.galvelor.fashionablegirl.model.ProductDetail;
import com.galvelor.fashionablegirl.model.ProductDetail2;
import com.galvelor.fashionablegirl.model.StyleItem;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so instances can be created per call and methods can run independently of each
 * other.
 */
public class ApiDataLoader {

    /**
     * 获取广告列表
     * @param context
     * @return
     * @throws Exception
     */
    public List<AdItem> getAdList(Context context)throws Exception{

        // result keeps the last item built; it stays null only when the data array is empty, which
        // is how the method tells an empty response from a filled one.
        AdItem result = null;
        List<AdItem> list = new ArrayList<AdItem>();
        DataSource dataSource = new DataSource(context);
        InputStream is = dataSource.openStreamDirect(ApiConfig.AD_LIST_URL);
        if(null == is){
            return null;
        }
        JSONObject jsonObject = JsonStreams.toJsonObject(is);
        // optBoolean returns false when flag is missing or not a boolean, so such a response is
        // treated like an explicit false and yields null.
        boolean flag = jsonObject.optBoolean("flag", false);
        if(!flag){
            return null;
        }
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        for(int i =0 ;i<jsonArray.length(); i++){
            JSONObject jsonObj =  jsonArray.getJSONObject(i);
            // Ads from this endpoint never carry an image.
            String imageUrl = null;
            // optString returns an empty string for a missing key, so url and title are never null
            // here.
            String adUrl = jsonObj.optString("url");
            String title = jsonObj.optString("title");
            result = new AdItem(imageUrl, adUrl, title);
            list.add(result);
        }
        // An empty data array gives null instead of an empty list, so callers must treat a missing
        // stream and a response with no items the same way.
        if(null == result)return null;
        return list;
    }

    /**
     * 获取开关配置
     * @param context
     * @param api
     * @return
     * @throws Exception
     */
	public ProductDetail2 getSwitchInfo(Context context, String api) throws Exception {
        DataSource dataSource = new DataSource(context);
        InputStream is = dataSource.openStreamDirect(api);

        if (null == is) return null;
        JSONObject jsonObject = JsonStreams.toJsonObject(is);

        // Each of the three fields becomes an empty string rather than null when absent, because
        // optString is used; no flag is checked, so any parsed object yields a ProductDetail2.
        return new ProductDetail2(
                jsonObject.optString("Switch")
                , jsonObject.optString("continue")
                , jsonObject.optString("openTime")
        );
	}

	/**
	 * 获取图片广告列表
	 * @param context
	 * @return
	 * @throws Exception
	 */
	public List<AdItem> getImageAdList(Context context, String url) throws Exception{
		AdItem result = null;
		List<AdItem> list = new ArrayList<AdItem>();
		DataSource dataSource = new DataSource(context);
		InputStream is = dataSource.openStreamDirect(url);
		if(null == is){
			return null;
		}
		JSONObject jsonObject = JsonStreams.toJsonObject(is);
		// flag is read as text, so only the exact value false stops here; true, or any other
		// value, falls through to reading data. A response without flag makes getString throw
		// JSONException out of the method.
		String resultOfAd = jsonObject.getString("flag");
		if("false".equals(resultOfAd)){
			return null;
		}
		JSONArray jsonArray = jsonObject.getJSONArray("data");
		for(int i =0 ;i<jsonArray.length(); i++){
			JSONObject jsonObj =  jsonArray.getJSONObject(i);
			// getString is strict: an element missing iphoneimg, link or title throws
			// JSONException, and the whole list is lost rather than only that element.
			result = new AdItem(jsonObj.getString("iphoneimg"), jsonObj.getString("link"), jsonObj.getString("title"));
			list.add(result);
		}
		if(null == result)return null;
		return list;
	}
	/**
	 * 返回state状态
	 * @param context
	 * @return
	 * @throws Exception
	 */
    public Boolean getState(Context context)throws Exception{

        DataSource dataSource = new DataSource(context);
        InputStream is = dataSource.openStreamDirect(ApiConfig.STATE_URL);
        // A missing stream returns false, so an unreachable endpoint looks the same to the caller
        // as a state of false.
        if(null == is){
            return false;
        }
        JSONObject jsonObject = JsonStreams.toJsonObject(is);
        // A missing or non-boolean state also maps to false.
        return jsonObject.optBoolean("state", false);
    }
	
	/**
	 * 根据url所代表的请求获得相关商品的信息
	 * @param context
	 * @param url
	 * @return
	 */
	public List<CollectItem> getGoodsList(Context context, String url)throws Exception{
        List<CollectItem> list = new ArrayList<CollectItem>();
        DataSource dataSource = new DataSource(context);
        InputStream is = dataSource.openStream(url);  
        if(null == is){
        	return null;
        }
        JSONArray jsonArray = JsonStreams.toJsonObject(is).getJSONArray("data");
        CollectItem result = null;
        for(int i =0 ;i<jsonArray.length(); i++){
            JSONObject jsonObject =  jsonArray.getJSONObject(i);
            // Every field is read with optString, so incomplete items are kept with empty strings
            // instead of aborting the parse. The description argument joins title_B and discribe;
            // an absent key contributes an empty string, so title_B "Sale" with no discribe gives
            // "Sale".
            result = new CollectItem(
            		jsonObject.optString("num_iid"),
            		jsonObject.optString("title"),
            		jsonObject.optString("pic_url"),
            		jsonObject.optString("now_price"),
            		jsonObject.optString("old_price"),
            		jsonObject.optString("sold"),
            		jsonObject.optString("time"),
            		jsonObject.optString("type"),
                    jsonObject.optString("title_B")+jsonObject.optString("discribe"),
                    jsonObject.optString("more"),jsonObject.optString("source"));
            list.add(result);
        }
        
        // An empty data array returns null rather than the empty list.
        if(null == result) return null;
        
        return list;
	}

	/**
	 * 合并两个数据源获取商品列表，每两个商品合为一项
	 * @param context
	 * @return
	 * @throws Exception
	 */
	public List<CollectItem> getGoodsListFromTwoStreams(Context context)throws Exception{

		List<CollectItem> list = new ArrayList<CollectItem>();
		DataSource dataSource = new DataSource(context);
		// Both streams are opened before either is checked, so both requests are made even when
		// the first one fails.
		InputStream is = dataSource.openStream(ApiConfig.GOODS_URL);
		InputStream is2 = dataSource.openStream(ApiConfig.GOODS_EXTRA_URL);
		if(null == is){
			// When the main stream is missing, the extra stream is closed before returning so its
			// connection is not left open.
			if(null != is2) is2.close();
			return null;
		}
		// The extra stream is passed first to JsonStreams.mergeToJsonObject; the combined object
		// must hold a data array or getJSONArray throws.
		JSONObject jsonObject = JsonStreams.mergeToJsonObject(is2, is);
		JSONArray jsonArray = jsonObject.getJSONArray("data");
		CollectItem result = null;
		// type为true时，当前元素作为上一项的第二个商品
		boolean type = false;
		for(int i =0 ;i<jsonArray.length(); i++){
			JSONObject jsonObj =  jsonArray.getJSONObject(i);
			// Pairing walk: even indexes start a new CollectItem and odd indexes fill its second
			// slot and add it. For 5 elements this gives rows (0,1), (2,3) and (4 alone), three
			// entries in total; for 4 elements it gives two.
			if(type){
				// result is not null here, because type only becomes true after the else branch
				// has created result.
				result.setSecondId(jsonObj.getString("num_iid"));
				result.setSecondTitle(jsonObj.getString("title"));
				result.setSecondPicUrl(jsonObj.getString("pic_url"));
				result.setSecondNewPrice(jsonObj.getString("new_price"));
				result.setSecondOldPrice(jsonObj.getString("old_price"));
				result.setSecondDiscount(jsonObj.getString("discount"));
				result.setSecondCount(jsonObj.getString("dayClicks"));
				result.setHasSecond(true);
				list.add(result);
				type = false;
			}else{
				// The two null arguments leave those constructor parameters unset for this source,
				// and dayClicks fills the last one, the same value the second slot gets through
				// setSecondCount.
				result = new CollectItem(
						jsonObj.getString("num_iid"),
						jsonObj.getString("title"),
						jsonObj.getString("pic_url"),
						jsonObj.getString("new_price"),
						jsonObj.getString("old_price"),
						jsonObj.getString("discount"),
						null,
						null,
						jsonObj.getString("dayClicks"));
				// Only the last element of an odd-length array reaches this point without a
				// partner; it is added alone and marked hasSecond false. Calling setHasSecond
				// after list.add still affects the listed item, because the list holds the same
				// reference.
				if(i+1 == jsonArray.length()){
					list.add(result);
					result.setHasSecond(false);
				}
				type = true;
			}
		}
		// An empty merged data array returns null.
		if(null == result)return null;
		return list;

	}

	/**
	 * 获取分页商品
	 * @param url
	 * @param context
	 * @return
	 * @throws Exception
	 */
	public GoodsPage getPagedGoods(String url, Context context)throws Exception{
		CollectItem result = null;
		List<CollectItem> list = new ArrayList<CollectItem>();
		DataSource dataSource = new DataSource(context);
		InputStream is = dataSource.openStream(url);
		if(null == is){
			return null;
		}
		JSONObject jsonObject = JsonStreams.toJsonObject(is);
		// This is the same pairing walk as getGoodsListFromTwoStreams, with this endpoint's keys:
		// id, img, and price as the old price.
		JSONArray jsonArray = jsonObject.getJSONArray("data");
		boolean type = false;
		for(int i =0 ;i<jsonArray.length(); i++){
			JSONObject jsonObj =  jsonArray.getJSONObject(i);
			if(type){
				result.setSecondId(jsonObj.getString("id"));
				result.setSecondTitle(jsonObj.getString("title"));
				result.setSecondPicUrl(jsonObj.getString("img"));
				result.setSecondNewPrice(jsonObj.getString("new_price"));
				result.setSecondOldPrice(jsonObj.getString("price"));
				result.setSecondDiscount(jsonObj.getString("discount"));
				result.setHasSecond(true);
				list.add(result);
				type = false;
			}else{
				result = new CollectItem(
						jsonObj.getString("id"),
						jsonObj.getString("title"),
						jsonObj.getString("img"),
						jsonObj.getString("new_price"),
						jsonObj.getString("price"),
						jsonObj.getString("discount"),
						null,
						null,
						null
				);
				if(i+1 == jsonArray.length()){
					list.add(result);
					result.setHasSecond(false);
				}
				type = true;
			}
		}
		if(null == result)return null;
		// info is read only after the empty check, so an empty data array returns null even when
		// info is missing.
		JSONObject info = jsonObject.getJSONObject("info");
		// page and total_page are passed on as the strings received.
		return new GoodsPage(
				info.getString("page"),
				info.getString("total_page"),
				list);
	}

	/**
	 * 每两个数组合并为一组
	 */
	public List<List<CategoryItem>> getCategoryGroups(String api, Context context) throws Exception {
		List<List<CategoryItem>> ret = new ArrayList<>();
		InputStream ins = new DataSource(context).openStream(api);
		// The response root is an array of arrays, not an object.
		if (null == ins) return null;JSONArray dataArray = JsonStreams.toJsonArray(ins);
		// i steps by 2 and each pass reads arrays i and i + 1, so the outer array has to hold its
		// inner arrays in pairs. With 4 inner arrays the result has 2 groups, each the
		// concatenation of one pair.
		for (int i = 0, length = dataArray.length(); i < length; i+=2){
			// c is reset for each group, so the null check below only looks at the current pair.
			CategoryItem c = null;
            List<CategoryItem> list = new ArrayList<>();
			JSONArray subArray = dataArray.getJSONArray(i);
			for(int j = 0, subLength = subArray.length(); j < subLength; j++ ){
				JSONObject obj = subArray.getJSONObject(j);
				c = new CategoryItem(
						obj.getString("name"),
						obj.getString("vid"),
						obj.getString("img")
				);
                list.add(c);
			}
			subArray = dataArray.getJSONArray(i + 1);
			for(int j = 0, subLength = subArray.length(); j < subLength; j++ ){
				JSONObject obj = subArray.getJSONObject(j);
				c = new CategoryItem(
						obj.getString("name"),
						obj.getString("vid"),
						obj.getString("img")
				);
				list.add(c);
			}
            // A pair whose two arrays are both empty adds null to ret instead of an empty list, so
            // group positions stay aligned with the response and callers may meet null entries.
            if (null == c) list = null;
            ret.add(list);
		}
		// An empty outer array returns an empty list, not null.
		return ret;
	}
	
	/**
	 * 获取应用信息
	 * @param context
	 * @return
	 * @throws Exception
	 */
	public List<AppItem> getAppList(Context context)throws Exception{
		AppItem result = null;
		List<AppItem> list = new ArrayList<AppItem>();
		DataSource dataSource = new DataSource(context);
		InputStream is = dataSource.openStream(ApiConfig.APP_LIST_URL);
		
		if(null == is){
			return null;
		}
		JSONObject jsonObject = JsonStreams.toJsonObject(is);
		// isNull must be the string "0"; any other value means no app list and returns null, and a
		// missing key makes getString throw.
		String s = jsonObject.getString("isNull");
		if(!"0".equals(s))return null;
		JSONArray jsonArray = jsonObject.getJSONArray("data");
		for(int i =0 ;i<jsonArray.length(); i++){
			JSONObject jsonObj =  jsonArray.getJSONObject(i);
			// The package name is read before the filters because it is needed both for the
			// installed check and for the AppItem.
			String packageName = jsonObj.getString("app_packagename");
			//无效且不再呈现
			if("1".equals(jsonObj.getString("app_os")))continue;
			if("0".equals(jsonObj.getString("app_switch")))continue;
			if(AppUtils.isAppInstalled(context, packageName))continue;
			result = new AppItem(
					jsonObj.getString("app_id"),
					jsonObj.getString("app_name"),
					jsonObj.getString("app_description"),
					packageName,
					jsonObj.getString("app_url"),
					jsonObj.getString("app_image"),
					jsonObj.getString("app_switch"),
					jsonObj.getString("app_points")
					
			);
			 list.add(result);
		}
		// result is only set for entries that pass the filters, so if every entry is skipped the
		// method returns null even though data was not empty. For example, three entries all with
		// app_switch "0" give null.
		if(null == result)return null;
		return list;
	}

	/**
	 * 获取作品集文本并保存
	 * @param context
	 * @param position
	 * @return
	 * @throws Exception
	 */
	public String getCachedText(Context context, String position) throws Exception {
		String jsonStr = null;
		// A null or empty position returns before any request is made.
		if(null == position || "".equals(position)){
			return null;
		}
		// position is appended to COLLECTION_URL as given, without the encoding that getResultList
		// applies to its keyword.
		InputStream ins = new DataSource(context).openStream(ApiConfig.COLLECTION_URL + position);
		if (null == ins) {
			return jsonStr;
		}else{
			// The body is read as raw text and not parsed, so whatever the endpoint returns is
			// both saved and returned.
			jsonStr = JsonStreams.readText(ins);
			CollectDao collectDao = new CollectDao(context);
			// The text is saved through CollectDao before it is returned, so each call that gets a
			// stream writes to storage.
			collectDao.save(jsonStr);
		}
		return jsonStr;
	}

	/**
	 * 通过应用ID获取对应的广告信息，找不到时使用ID为10086的广告
	 * @param context
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public AdItem getAdByAppId(Context context, String id) throws Exception {
		AdItem result = null;
        // A null or empty id returns before any request, which also keeps id.equals below from
        // being called on null.
        if(null == id || "".equals(id)){
            return null;
        }
		InputStream ins = new DataSource(context).openStream(ApiConfig.AD_CONFIG_URL);
		if (null == ins) return null;
		JSONObject jsonObj = JsonStreams.toJsonObject(ins);
		// This config keeps its entries under list, not data.
		JSONArray jsonArray = jsonObj.getJSONArray("list");
		int i;
		// First pass: the first entry whose app_id equals id and whose brand is "2" wins, and
		// break keeps that earliest match. getString throws on any entry checked before a match
		// that lacks app_id or brand.
		for(i = 0; i < jsonArray.length(); i++){
			JSONObject jsonItem = jsonArray.getJSONObject(i);
			if(id.equals(jsonItem.getString("app_id")) && "2".equals(jsonItem.getString("brand"))){
				result = new AdItem(
						jsonItem.getString("img"),
						jsonItem.getString("url"),
						jsonItem.getString("advertisement"),
						jsonItem.getString("packagename")
				);
				break;
			}
		}
		// The second pass runs only when nothing matched: it takes the first entry with app_id
		// "10086" and brand "2". If neither pass matches, result stays null.
		if(null == result){
			for(i = 0; i < jsonArray.length(); i++){
				JSONObject jsonItem = jsonArray.getJSONObject(i);
				if("10086".equals(jsonItem.getString("app_id")) && "2".equals(jsonItem.getString("brand"))){
					result = new AdItem(
							jsonItem.getString("img"),
							jsonItem.getString("url"),
							jsonItem.getString("advertisement"),
							jsonItem.getString("packagename")
					);
					// Returns at the first fallback match, so later entries with the same app_id
					// are ignored.
					return  result;
				}
			}
		}
		return result;
	}
	
	/**
	 * 获取today和week两组列表
	 * @param context
	 * @return 返回两个元素的数组列表，其中第一个为today，第二个为week
	 * @throws Exception
	 */
	public List<List<CategoryItem>> getTodayWeekLists(Context context)throws Exception{
        CategoryItem result = null;
        List<CategoryItem> todayList = new ArrayList<CategoryItem>();
        List<CategoryItem> weekList = new ArrayList<CategoryItem>();
        List<List<CategoryItem>> list = new ArrayList<List<CategoryItem>>();
        DataSource dataSource = new DataSource(context);
        InputStream is = dataSource.openStream(ApiConfig.TODAY_WEEK_URL);
    
        if(null == is){
        	return null;
        }
        JSONObject jsonObject = JsonStreams.toJsonObject(is);
        // Both today and week must be present, or getJSONArray throws before any list is built.
        JSONArray todayArray = jsonObject.getJSONArray("today");
        JSONArray weekArray = jsonObject.getJSONArray("week");
        int todayLen = todayArray.length();
        int weekLen = weekArray.length();
        for(int i = 0; i < todayLen; i++){
        	// Each string becomes a CategoryItem whose second value is its position as text, so
        	// the third entry gets "2".
        	result = new CategoryItem(todayArray.getString(i), String.valueOf(i));
        	todayList.add(result);
        }
        // today is added first, so index 0 of the result is today and index 1 is week; empty
        // arrays still give empty lists rather than null.
        list.add(todayList);
        for(int i = 0; i < weekLen; i++){
        	result = new CategoryItem(weekArray.getString(i), String.valueOf(i));
        	weekList.add(result);
        }
        list.add(weekList);
        return list;
	}
	

	/**
	 * 根据关键字获取结果列表
	 * @param context
	 * @param keyWord
	 * @return
	 */
	public List<CategoryItem> getResultList(Context context, String keyWord) throws Exception {
		List<CategoryItem> result = null;
		// The keyword goes through AppUtils.encode before it is appended to SEARCH_SUGGEST_URL.
		String urlOfResult = ApiConfig.SEARCH_SUGGEST_URL + AppUtils.encode(keyWord);
		InputStream is = new DataSource(context).openStream(urlOfResult);
		if(null == is){
			return null;
		}
		JSONObject jsonObject = JsonStreams.toJsonObject(is);
		// Suggestions arrive as plain strings under result, not as objects.
		JSONArray jsonArray = jsonObject.getJSONArray("result");
		CategoryItem item = null;
		result = new ArrayList<CategoryItem>();
		for(int i = 0; i < jsonArray.length(); i++){
			// As in getTodayWeekLists, the position becomes the item's second value, so the first
			// suggestion gets "0".
			item = new CategoryItem(jsonArray.getString(i), String.valueOf(i));
			result.add(item);
		}
		// An empty result array returns null.
		if(null == item)return null;
		return result;

	}
	
	/**
	 * 根据url加载图片信息
	 * @param context
	 * @param urlOrg
	 * @return
	 */
	public List<AdItem> getAdListFromUrl(Context context, String urlOrg)throws Exception{

        AdItem result = null;
        List<AdItem> list = new ArrayList<AdItem>();
        DataSource dataSource = new DataSource(context);
        InputStream is = dataSource.openStream(urlOrg);
        if(null == is){
            return null;
        }
        JSONObject jsonObject = JsonStreams.toJsonObject(is);
        // Unlike getImageAdList, no flag is checked here: data is read directly and the stream
        // comes from openStream rather than openStreamDirect.
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        for(int i =0 ;i<jsonArray.length(); i++){
            JSONObject jsonObj =  jsonArray.getJSONObject(i);
            result = new AdItem(jsonObj.getString("iphoneimg"), jsonObj.getString("link"), jsonObj.getString("title"));
            list.add(result);
        }
        if(null == result)return null;
        return list;
	}

	/**
	 * 获得商户主页信息
	 * @param url
	 * @param context
	 * @return
	 * @throws Exception
	 */
	public Category getShopPage(String url, Context context)throws Exception{
		CollectItem result = null;
		List<CollectItem> list = new ArrayList<CollectItem>();
		DataSource dataSource = new DataSource(context);
		InputStream is = dataSource.openStream(url);
		if(null == is){
			return null;
		}
		JSONObject jsonObject = JsonStreams.toJsonObject(is);
		// Pairing walk as in getPagedGoods, with pic as the picture key and old_price as the old
		// price.
		JSONArray jsonArray = jsonObject.getJSONArray("data");
		boolean type = false;
		for(int i =0 ;i<jsonArray.length(); i++){
			JSONObject jsonObj =  jsonArray.getJSONObject(i);
			if(type){
				result.setSecondId(jsonObj.getString("id"));
				result.setSecondTitle(jsonObj.getString("title"));
				result.setSecondPicUrl(jsonObj.getString("pic"));
				result.setSecondNewPrice(jsonObj.getString("new_price"));
				result.setSecondOldPrice(jsonObj.getString("old_price"));
				result.setSecondDiscount(jsonObj.getString("discount"));
				result.setHasSecond(true);
				list.add(result);
				type = false;
			}else{
				result = new CollectItem(
						jsonObj.getString("id"),
						jsonObj.getString("title"),
						jsonObj.getString("pic"),
						jsonObj.getString("new_price"),
						jsonObj.getString("old_price"),
						jsonObj.getString("discount"),
						null,
						null,
						null
				);
				if(i+1 == jsonArray.length()){
					list.add(result);
					result.setHasSecond(false);
				}
				type = true;
			}
		}
		if(null == result)return null;
		// info is read after the empty check; page and total feed the three-argument Category
		// constructor.
		JSONObject info = jsonObject.getJSONObject("info");
		return new Category(
				info.getString("page"),
				info.getString("total"),
				list
		);
	}

	/**
	 * 特别处理类目商品
	 * @param url
	 * @param itemStr
	 * @param context
	 * @return
	 * @throws Exception
	 */
	public Category getShopByKey(String url, String itemStr, Context context) throws Exception {
		CollectItem result = null;
		List<CollectItem> list = new ArrayList<CollectItem>();
		DataSource dataSource = new DataSource(context);
		InputStream is = dataSource.openStream(url);
		if(null == is){
			return null;
		}
		JSONObject jsonObject = JsonStreams.toJsonObject(is);
		// is_end must be the string "0", otherwise the method returns null before reading any
		// items.
		if(!"0".equals(jsonObject.getString("is_end"))){
			return null;
		}
		// The caller names the array key through itemStr. Items are paired as above using item_id,
		// pic_path, price_with_rate as the new price and price as the old one.
		JSONArray jsonArray = jsonObject.getJSONArray(itemStr);
		boolean type = false;
		for(int i =0 ;i<jsonArray.length(); i++){
			JSONObject jsonObj =  jsonArray.getJSONObject(i);
			if(type){
				result.setSecondId(jsonObj.getString("item_id"));
				result.setSecondTitle(jsonObj.getString("title"));
				result.setSecondPicUrl(jsonObj.getString("pic_path"));
				result.setSecondNewPrice(jsonObj.getString("price_with_rate"));
				result.setSecondOldPrice(jsonObj.getString("price"));
				result.setSecondDiscount(jsonObj.getString("discount"));
				result.setHasSecond(true);
				list.add(result);
				type = false;
			}else{
				result = new CollectItem(
						jsonObj.getString("item_id"),
						jsonObj.getString("title"),
						jsonObj.getString("pic_path"),
						jsonObj.getString("price_with_rate"),
						jsonObj.getString("price"),
						jsonObj.getString("discount"),
						null,
						null,
						null
				);
				if(i+1 == jsonArray.length()){
					list.add(result);
					result.setHasSecond(false);
				}
				type = true;
			}
		}
		if(null == result)return null;
		// The Category gets is_end, which is always "0" at this point because of the check above.
		return new Category(jsonObject.getString("is_end"), list);
	}
	

	/**
	 * 根据url获得一系列商品
	 * @param url
	 * @param context
	 * @return
	 * @throws Exception
	 */
	public List<CollectItem> getListGoods(String url, Context context)throws Exception{
		CollectItem result = null;
		List<CollectItem> list = new ArrayList<CollectItem>();
		DataSource dataSource = new DataSource(context);
		InputStream is = dataSource.openStream(url);
		if(null == is){
			return null;
		}
		JSONObject jsonObject = JsonStreams.toJsonObject(is);
		// Items sit under list. This source fills all nine constructor values, including
		// start_discount, is_onsale and total_love_number, and the second slot gets the same three
		// through its setters.
		JSONArray jsonArray = jsonObject.getJSONArray("list");
		boolean type = false;
		for(int i =0 ;i<jsonArray.length(); i++){
			JSONObject jsonObj =  jsonArray.getJSONObject(i);
			if(type){
				result.setSecondId(jsonObj.getString("num_iid"));
				result.setSecondTitle(jsonObj.getString("title"));
				result.setSecondPicUrl(jsonObj.getString("pic_url"));
				result.setSecondNewPrice(jsonObj.getString("now_price"));
				result.setSecondOldPrice(jsonObj.getString("origin_price"));
				result.setSecondDiscount(jsonObj.getString("discount"));
				result.setSecondStartDiscount(jsonObj.getString("start_discount"));
				result.setSecondOnSale(jsonObj.getString("is_onsale"));
                result.setSecondCount(jsonObj.getString("total_love_number"));
				result.setHasSecond(true);
				list.add(result);
				type = false;
			}else{
				result = new CollectItem(
						jsonObj.getString("num_iid"),
						jsonObj.getString("title"),
						jsonObj.getString("pic_url"),
						jsonObj.getString("now_price"),
						jsonObj.getString("origin_price"),
						jsonObj.getString("discount"),
						jsonObj.getString("start_discount"),
						jsonObj.getString("is_onsale"),
						jsonObj.getString("total_love_number")
				);
				if(i+1 == jsonArray.length()){
					list.add(result);
					result.setHasSecond(false);
				}
				type = true;
			}
		}
		if(null == result)return null;
		return list;
	}
	
	/**
	 * 获得商户信息
	 * @param api
	 * @param item
	 * @param context
	 * @return
	 * @throws Exception
	 */
	public Category getShopInfo(String api,String item,Context context)throws Exception{
		CollectItem result = null;
		List<CollectItem> list = new ArrayList<CollectItem>();
		DataSource dataSource = new DataSource(context);
		InputStream is = dataSource.openStream(api);
		if(null == is){
			return null;
		}
		JSONObject jsonObject = JsonStreams.toJsonObject(is);
		// The caller names the array key through item.
		JSONArray jsonArray = jsonObject.getJSONArray(item);
		boolean type = false;
		for(int i =0 ;i<jsonArray.length(); i++){
			JSONObject jsonObj =  jsonArray.getJSONObject(i);
			if(type){
				result.setSecondId(jsonObj.getString("num_iid"));
				result.setSecondTitle(jsonObj.getString("title"));
				result.setSecondPicUrl(jsonObj.getString("pic_url"));
				result.setSecondNewPrice(jsonObj.getString("new_price"));
				result.setSecondOldPrice(jsonObj.getString("old_price"));
				result.setSecondDiscount(jsonObj.getString("discount"));
				result.setHasSecond(true);
				list.add(result);
				type = false;
			}else{
				result = new CollectItem(
						jsonObj.getString("num_iid"),
						jsonObj.getString("title"),
						jsonObj.getString("pic_url"),
						jsonObj.getString("new_price"),
						jsonObj.getString("old_price"),
						jsonObj.getString("discount"),
						null,
						null,
						null
				);
				if(i+1 == jsonArray.length()){
					list.add(result);
					result.setHasSecond(false);
				}
				type = true;
			}
		}
		// info is read before the empty check, so a response without info throws JSONException
		// even when the array is empty; with info present, an empty array still returns null.
		JSONObject info = jsonObject.getJSONObject("info");
		if(null == result)return null;
		// Shop details and paging all come from info: the shop fields first, two nulls for values
		// this endpoint lacks, then page, pageSize and totalPage.
		return new Category(
				info.getString("suid"),
				info.getString("scid"),
				info.getString("shop_url"),
				info.getString("shop_title"),
				info.getString("shop_logo"),
				info.getString("shop_short_title"),
				info.getString("shop_desc"),
				info.getString("shop_img"),
				info.getString("shop_low_discount"),
				null,
				null,
				info.getString("page"),
				info.getString("pageSize"),
				info.getString("totalPage"),
				list);
	}

	/**
	 * 返回商店页面内容
	 * @param url
	 * @param itemStr
	 * @param context
	 * @return
	 * @throws Exception
	 */
	public Category getShopPageByKey(String url, String itemStr, Context context) throws Exception {
		CollectItem result = null;
		List<CollectItem> list = new ArrayList<CollectItem>();
		DataSource dataSource = new DataSource(context);
		InputStream is = dataSource.openStream(url);
		if(null == is){
			return null;
		}
		JSONObject jsonObject = JsonStreams.toJsonObject(is);
		JSONArray jsonArray = jsonObject.getJSONArray(itemStr);
		boolean type = false;
		for(int i =0 ;i<jsonArray.length(); i++){
			JSONObject jsonObj =  jsonArray.getJSONObject(i);
			if(type){
				result.setSecondId(jsonObj.getString("num_iid"));
				result.setSecondTitle(jsonObj.getString("title"));
				result.setSecondPicUrl(jsonObj.getString("pic_url"));
				result.setSecondNewPrice(jsonObj.getString("new_price"));
				result.setSecondOldPrice(jsonObj.getString("old_price"));
				result.setSecondDiscount(jsonObj.getString("discount"));
				result.setHasSecond(true);
				list.add(result);
				type = false;
			}else{
				result = new CollectItem(
						jsonObj.getString("num_iid"),
						jsonObj.getString("title"),
						jsonObj.getString("pic_url"),
						jsonObj.getString("new_price"),
						jsonObj.getString("old_price"),
						jsonObj.getString("discount"),
						null,
						null,
						null
				);
				if(i+1 == jsonArray.length()){
					list.add(result);
					result.setHasSecond(false);
				}
				type = true;
			}
		}
		// As in getShopInfo, info must exist before the empty check can return null.
		JSONObject info = jsonObject.getJSONObject("info");
		if(null == result)return null;
		// Only c3_id, page and total_page are taken from info, and every other Category value is
		// passed as null.
		return new Category(
				null,
				info.getString("c3_id"),
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				info.getString("page"),
				null,
				info.getString("total_page"),
				list);
	}

	/**
	 * 获取商户列表
	 * @param context
	 * @param api
	 * @return
	 */
	public List<Category> getShops(String api, Context context) throws Exception {
		Category c = null;
		List<Category> ret = new ArrayList<>();
		InputStream ins = new DataSource(context).openStream(api);
		if (null == ins) return null;
		JSONObject root = JsonStreams.toJsonObject(ins);
		JSONArray shops = root.getJSONArray("data");
		// Each shop object must carry all thirteen keys read below, because getString throws on a
		// missing one and the whole list is lost.
		for (int i = 0, length = shops.length(); i < length; i++){
			JSONObject obj = shops.getJSONObject(i);
			c = new Category(
					obj.getString("suid"),
					obj.getString("scid"),
					obj.getString("shop_url"),
					obj.getString("shop_title"),
					obj.getString("shop_logo"),
					obj.getString("shop_short_title"),
					obj.getString("shop_desc"),
					obj.getString("shop_img"),
					obj.getString("shop_low_discount"),
					obj.getString("shop_message"),
					obj.getString("shop_date_message"),
					obj.getString("shop_img1"),
					obj.getString("shop_img2")

			);
			ret.add(c);
		}
		// An empty data array gives null rather than an empty list.
		if (null == c) {
			ret = null;
		}
		return ret;
	}

	/**
	 * Reads the menu array of names and wraps each one in a MenuItem with null and 0 for its other
	 * two values. Unlike most loaders here, an empty menu yields an empty list, not null. Each
	 * element is cast to String, so the array is expected to hold only strings.
	 */
	public List<MenuItem> getMenuItems(String api, Context context) throws Exception {
		MenuItem m = null;
		List<MenuItem> ret = new ArrayList<>();
		InputStream ins = new DataSource(context).openStream(api);
		if (null == ins) return null;
		JSONObject root = JsonStreams.toJsonObject(ins);
		JSONArray menu = root.getJSONArray("menu");
		for (int i = 0, length = menu.length (); i < length; i++){
			String name = (String) menu.get (i);
			m = new MenuItem (name, null, 0);
			ret.add(m);
		}
		return ret;
	}

	/**
	 * 合并两个数据源获取商品列表，缺省字段填-1
	 * @param context
	 * @return
	 * @throws Exception
	 */
	public List<CollectItem> getGoodsWithDefaults(Context context) throws Exception {
		CollectItem result = null;
		List<CollectItem> list = new ArrayList<CollectItem>();
		DataSource dataSource = new DataSource(context);
		InputStream is = dataSource.openStream(ApiConfig.GOODS_URL);
		InputStream is2 = dataSource.openStream(ApiConfig.GOODS_EXTRA_URL);
		if(null == is){
			// As in getGoodsListFromTwoStreams, the extra stream is closed when the main one is
			// missing.
			if(null != is2) is2.close();
			return null;
		}
		JSONObject jsonObject = JsonStreams.mergeToJsonObject(is2, is);
		JSONArray jsonArray = jsonObject.getJSONArray("data");
		boolean type = false;
		for(int i =0 ;i<jsonArray.length(); i++){
			JSONObject jsonObj =  jsonArray.getJSONObject(i);
			if(type){
				result.setSecondId(jsonObj.getString("num_iid"));
				result.setSecondTitle(jsonObj.getString("title"));
				result.setSecondPicUrl(jsonObj.getString("pic_url"));
				result.setSecondNewPrice(jsonObj.getString("new_price"));
				result.setSecondOldPrice(jsonObj.getString("old_price"));
				result.setSecondDiscount(jsonObj.getString("discount"));
				// Values this source does not have are set to the text "-1" in both slots rather
				// than left null; the first slot gets the same three through the constructor.
				result.setSecondStartDiscount("-1");
				result.setSecondOnSale("-1");
				result.setSecondCount("-1");
				result.setHasSecond(true);
				list.add(result);
				type = false;
			}else{
				result = new CollectItem(
						jsonObj.getString("num_iid"),
						jsonObj.getString("title"),
						jsonObj.getString("pic_url"),
						jsonObj.getString("new_price"),
						jsonObj.getString("old_price"),
						jsonObj.getString("discount"),
						"-1",
						"-1",
						"-1");
				if(i+1 == jsonArray.length()){
					list.add(result);
					result.setHasSecond(false);
				}
				type = true;
			}
		}
		if(null == result)return null;
		return list;
	}

	/**
	 * 获取商品列表，缺省字段填-1
	 * @param context
	 * @return
	 * @throws Exception
	 */
	public List<CollectItem> getGoodsDefault(Context context) throws Exception {
		CollectItem result = null;
		List<CollectItem> list = new ArrayList<CollectItem>();
		DataSource dataSource = new DataSource(context);
		InputStream is = dataSource.openStream(ApiConfig.GOODS_URL);
		if(null == is){
			return null;
		}
		// Only the main goods stream is read here. Start discount and on-sale get "-1", while the
		// count comes from dayClicks in both slots.
		JSONObject jsonObject = JsonStreams.toJsonObject(is);
		JSONArray jsonArray = jsonObject.getJSONArray("data");
		boolean type = false;
		for(int i =0 ;i<jsonArray.length(); i++){
			JSONObject jsonObj =  jsonArray.getJSONObject(i);
			if(type){
				result.setSecondId(jsonObj.getString("num_iid"));
				result.setSecondTitle(jsonObj.getString("title"));
				result.setSecondPicUrl(jsonObj.getString("pic_url"));
				result.setSecondNewPrice(jsonObj.getString("new_price"));
				result.setSecondOldPrice(jsonObj.getString("old_price"));
				result.setSecondDiscount(jsonObj.getString("discount"));
				result.setSecondStartDiscount("-1");
				result.setSecondOnSale("-1");
				result.setSecondCount(jsonObj.getString("dayClicks"));
				result.setHasSecond(true);
				list.add(result);
				type = false;
			}else{
				result = new CollectItem(
						jsonObj.getString("num_iid"),
						jsonObj.getString("title"),
						jsonObj.getString("pic_url"),
						jsonObj.getString("new_price"),
						jsonObj.getString("old_price"),
						jsonObj.getString("discount"),
						"-1",
						"-1",
						jsonObj.getString("dayClicks"));
				if(i+1 == jsonArray.length()){
					list.add(result);
					result.setHasSecond(false);
				}
				type = true;
			}
		}
		if(null == result)return null;
		return list;
	}

	/**
	 * 获得所有类目数据
	 * @param context
	 * @return
	 * @throws Exception
	 */
	public List<CategoryItem2> getCategories(Context context) throws Exception {
		CategoryItem2 c = null;
		List<CategoryItem2> list = new ArrayList<CategoryItem2>();
		DataSource dataSource = new DataSource(context);
		InputStream is = dataSource.openStream(ApiConfig.CATEGORY_URL);
		if(null == is){
			return null;
		}
		JSONObject jsonObject = JsonStreams.toJsonObject(is);
		JSONArray jsonArray = jsonObject.getJSONArray("data");
		for(int i =0 ;i<jsonArray.length(); i++){
			JSONObject jsonObj =  jsonArray.getJSONObject(i);
			// The third argument is 0 for every category; name, cid and pic_url come from the
			// response.
			c = new CategoryItem2(
					jsonObj.getString("name"),
					jsonObj.getString("cid"),
					0,
					jsonObj.getString("pic_url")
			);
			list.add(c);
		}
		// An empty data array returns null.
		if(null == c)return null;
		return list;
	}

	/**
	 * 获取详细参与信息
	 * @param context
	 * @param url
	 * @return
	 * @throws Exception
	 */
	public JoinInfo getJoinDetail(Context context, String url) throws Exception {
		DataSource dataSource = new DataSource(context);
		InputStream is = dataSource.openStreamDirect(url);

		if(null == is){
			return null;
		}
		JSONObject jsonObj = JsonStreams.toJsonObject(is);
		// All twelve string keys are required, because getString throws on a missing one;
		// startTime is handled by parseStartTimes, which catches its own JSONException.
		return new JoinInfo(
				jsonObj.getString("isJoin"),
				jsonObj.getString("statu"),
				jsonObj.getString("phone"),
				jsonObj.getString("num_iid"),
				jsonObj.getString("title"),
				jsonObj.getString("pic_url"),
				jsonObj.getString("origin_price"),
				jsonObj.getString("now_price"),
				jsonObj.getString("item_count"),
				jsonObj.getString("joinNum"),
				jsonObj.getString("times"),
				jsonObj.getString("read"),
				parseStartTimes(jsonObj)
		);
	}

	/**
	 * Copies the startTime array into a fixed three-slot array, and slots past the array's length
	 * stay null. A missing or non-array startTime is caught, logged and leaves all three slots
	 * null, so the JoinInfo is still built. For example, a two-element array yields its two values
	 * followed by null.
	 */
	private String[] parseStartTimes(JSONObject jsonObj) {
		String[] result = new String[3];
		try {
			JSONArray jsonArray = jsonObj.getJSONArray("startTime");
			int len = jsonArray.length();
			for(int i = 0; i < len; i++){
				result[i] = jsonArray.getString(i);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 判断是否已参与
	 * @param context
	 * @param url
	 * @return
	 * @throws Exception
	 */
	public boolean hasJoined(Context context, String url) throws Exception {
		DataSource dataSource = new DataSource(context);
		InputStream is = dataSource.openStreamDirect(url);

		if(null == is){
			return false;
		}
		JSONObject jsonObj = JsonStreams.toJsonObject(is);
		// A missing or non-boolean hasJoin gives false, the same answer as a missing stream.
		return jsonObj.optBoolean("hasJoin", false);
	}

	/**
	 * The response root is a JSON array of picture objects, each needing item_pic, love,
	 * content_id and count_num. Returns null for a missing stream or an empty array.
	 */
	public List<ItemPic> getItemPics(Context context, String url) throws Exception {
		List<ItemPic> result = null;
		DataSource dataSource = new DataSource(context);
		InputStream is = dataSource.openStream(url);
		if(null == is){
			return null;
		}
		JSONArray jsonArray = JsonStreams.toJsonArray(is);
		result = new ArrayList<ItemPic>();
		ItemPic itemPic = null;
		int len = jsonArray.length();
		for(int i = 0; i < len; i++){
			JSONObject jsonObj = jsonArray.getJSONObject(i);
			itemPic = new ItemPic(
					jsonObj.getString("item_pic"),
					jsonObj.getString("love"),
					jsonObj.getString("content_id"),
					jsonObj.getString("count_num")
			);
			result.add(itemPic);
		}
		// itemPic is still null only when the loop never ran.
		if(null == itemPic)result = null;
		return result;
	}

	/**
	 * 根据url获取商品列表信息
	 * @param context
	 * @param url
	 * @return
	 * @throws Exception
	 */
	public List<ProductDetail> getItemList(Context context, String url) throws Exception {
		List<ProductDetail> result = null;
		InputStream ins = new DataSource(context).openStream(url);

		if(null == ins)return null;
		JSONObject obj = JsonStreams.toJsonObject(ins);
		// Each element under data needs num_iid, title, pic_url and price; a missing key throws
		// and aborts the whole list.
		JSONArray jsonArray = obj.getJSONArray("data");
		result = new ArrayList<ProductDetail>();
		ProductDetail pd = null;
		for(int i = 0, len = jsonArray.length(); i < len; i++){
			JSONObject jsonObj = jsonArray.getJSONObject(i);
			pd = new ProductDetail(
					jsonObj.getString("num_iid"),
					jsonObj.getString("title"),
					jsonObj.getString("pic_url"),
					jsonObj.getString("price")
			);
			result.add(pd);
		}
		// An empty data array returns null.
		if(null == pd)result = null;
		return result;
	}

	/**
	 * Reads two arrays, Style then Body, into one flat list with the Style entries first; both
	 * keys must be present or getJSONArray throws. The list becomes null only when both arrays are
	 * empty, so 2 styles and 0 bodies give a list of the 2 styles.
	 */
	public List<StyleItem> getStyleItems(Context context, String url) throws Exception {
		List<StyleItem> result = null;
		DataSource dataSource = new DataSource(context);
		InputStream is = dataSource.openStream(url);

		if(null == is){
			return null;
		}
		JSONObject jsonObject = JsonStreams.toJsonObject(is);
		result = new ArrayList<StyleItem>();

		StyleItem style = null;
		JSONArray style_array = jsonObject.getJSONArray("Style");
		for(int i = 0, len = style_array.length(); i < len; i++){
			JSONObject jsonObj = style_array.getJSONObject(i);
			style = new StyleItem(
					jsonObj.getString("name"),
					jsonObj.getString("pidvid"),
					jsonObj.getString("cun")
			);
			result.add(style);
		}

		StyleItem body = null;
		JSONArray body_array = jsonObject.getJSONArray("Body");
		for(int i = 0, len = body_array.length(); i < len; i++){
			JSONObject jsonObj = body_array.getJSONObject(i);
			body = new StyleItem(
					jsonObj.getString("name"),
					jsonObj.getString("pidvid"),
					jsonObj.getString("cun")
			);
			result.add(body);
		}
		// style and body stay null only when their loops never ran, which is what this check
		// relies on.
		if(null == style && null == body){
			result = null;
		}
		return result;
	}

	/**
	 * Uses the same per-item mapping as getItemPics, but the array sits under data in a root
	 * object instead of being the root itself. An empty array returns null.
	 */
	public List<ItemPic> getContentItems(Context context, String url) throws Exception{
		List<ItemPic> items = null;
		InputStream ins = new DataSource(context).openStream(url);
		if (null == ins) return null;

		JSONObject root = JsonStreams.toJsonObject(ins);
		JSONArray data = root.getJSONArray("data");
		items = new ArrayList<ItemPic> ();
		ItemPic p = null;
		for (int i = 0, length = data.length (); i < length; i++){
			JSONObject obj = data.getJSONObject(i);
			p = new ItemPic(
					obj.getString("item_pic"),
					obj.getString("love"),
					obj.getString("content_id"),
					obj.getString("count_num")
			);
			items.add (p);
		}

		if (null == p) items = null;
		return items;
	}
	
	
}
