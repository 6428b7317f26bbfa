// Stand-in for the app's backend: serves every util.ApiConfig endpoint, computed from data.json.
package backend;

import com.galvelor.fashionablegirl.util.ApiConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackendServer {
	/** Stands for the base address in replies; replaced by the address the client used. */
	static final String BASE = "@@";
	static final int PAGE_SIZE = 6;
	static JSONObject data;
	static final List<JSONObject> products = new ArrayList<JSONObject>();
	static final List<String> words = new ArrayList<String>();
	static final Set<String> joined = Collections.synchronizedSet(new HashSet<String>());

	public static void main(String[] args) throws Exception {
		start(new URL(ApiConfig.BASE_URL).getPort());
		System.out.println("backend on " + ApiConfig.BASE_URL);
		Thread.currentThread().join();
	}

	public static HttpServer start(int port) throws Exception {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), "UTF-8"));
		JSONArray cats = data.getJSONArray("categories"), adj = data.getJSONArray("adjectives"), shops = data.getJSONArray("shops");
		for (int c = 0, k = 0; c < cats.length(); c++) {
			JSONArray ws = cats.getJSONObject(c).getJSONArray("words");
			for (int w = 0; w < ws.length(); w++) {
				words.add(ws.getString(w));
				for (int a = 0; a < adj.length(); a++, k++) {
					double now = 19.9 + (k * 37 % 17) * 10;
					long old = Math.round(now * (2 + k % 3 * 0.5));
					JSONObject p = new JSONObject().put("id", String.valueOf(1001 + k)).put("cid", c).put("word", ws.getString(w))
							.put("adj", adj.getString(a)).put("title", adj.getString(a) + ws.getString(w))
							.put("pic", BASE + "img/p" + (1001 + k) + ".jpg").put("now", String.format(Locale.US, "%.1f", now))
							.put("old", String.valueOf(old)).put("discount", String.format(Locale.US, "%.1f", now * 10 / old))
							.put("love", String.valueOf(50 + k * 73 % 900)).put("shop", k % shops.length());
					products.add(p);
				}
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", BackendServer::handle);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		return server;
	}

	static void handle(HttpExchange ex) throws IOException {
		int code = 200;
		String type = "application/json; charset=utf-8";
		byte[] body;
		try {
			Map<String, String> q = new HashMap<String, String>();
			String raw = ex.getRequestURI().getRawQuery();
			for (String kv : raw == null ? new String[0] : raw.split("&")) {
				int eq = kv.indexOf('=');
				q.put(eq < 0 ? kv : kv.substring(0, eq), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
			}
			String path = ex.getRequestURI().getPath().substring(1);
			Object reply = path.startsWith("img/") ? png(path) : reply(path, q);
			if (reply instanceof byte[]) {
				type = "image/png";
				body = (byte[]) reply;
			} else {
				if (reply == null) {
					code = 404;
					reply = html("没有找到", "");
				}
				String s = reply.toString();
				if (reply instanceof String) {
					type = (s.startsWith("<") ? "text/html" : "text/plain") + "; charset=utf-8";
				}
				body = s.replace(BASE, "http://" + ex.getRequestHeaders().getFirst("Host") + "/").getBytes("UTF-8");
			}
		} catch (Exception e) {
			code = 500;
			body = String.valueOf(e).getBytes("UTF-8");
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	static Object reply(String path, Map<String, String> q) throws Exception {
		JSONArray shops = data.getJSONArray("shops");
		String id = q.get("id"), cid = q.get("content_id"), scid = q.get("scid");
		int page = q.containsKey("page") ? Integer.parseInt(q.get("page")) : 1;
		List<JSONObject> list = new ArrayList<JSONObject>();
		JSONArray out = new JSONArray();
		switch (path) {
		case "online_config":
			return data.getJSONObject("online");
		case "switch":
			return data.getJSONObject("switch");
		case "state":
			return new JSONObject().put("state", data.getBoolean("state"));
		case "ad_list":
			for (JSONObject a : objects(data.getJSONArray("ads"))) {
				out.put(new JSONObject().put("url", BASE + a.getString("url")).put("title", a.getString("title")));
			}
			return new JSONObject().put("flag", true).put("data", out);
		case "slides":
		case "hot_items":
			JSONArray ads = data.getJSONArray(path.equals("slides") ? "banners" : "hot");
			for (int i = 0; i < ads.length(); i++) {
				out.put(new JSONObject().put("iphoneimg", BASE + "img/" + path + i + ".jpg")
						.put("link", BASE + ads.getJSONObject(i).getString("link")).put("title", ads.getJSONObject(i).getString("title")));
			}
			return new JSONObject().put("flag", "true").put("data", out);
		case "ad_config":
			for (JSONObject a : objects(data.getJSONArray("adConfig"))) {
				out.put(new JSONObject(a.toString()).put("img", BASE + "img/ad" + out.length() + ".jpg").put("url", BASE + a.getString("url")));
			}
			return new JSONObject().put("list", out);
		case "apps":
			for (JSONObject a : objects(data.getJSONArray("apps"))) {
				int i = out.length() + 1;
				out.put(new JSONObject().put("app_id", String.valueOf(i)).put("app_name", a.getString("name"))
						.put("app_description", a.getString("description")).put("app_packagename", a.getString("package"))
						.put("app_os", a.getString("os")).put("app_switch", a.getString("switch")).put("app_url", BASE + "page/app?id=" + i)
						.put("app_image", BASE + "img/app" + i + ".png").put("app_points", String.valueOf(10 * i)));
			}
			return new JSONObject().put("isNull", "0").put("data", out);
		case "hot_keywords":
			return data.getJSONObject("hotKeywords");
		case "keywords":
			JSONObject p = product(id);
			return p == null ? "未找到 未找到 未找到" : p.getString("adj") + " " + p.getString("word") + " " + category(p.getInt("cid"));
		case "suggest":
			String kw = q.get("q");
			for (String w : words) {
				if (w.contains(kw)) out.put(w);
			}
			for (JSONObject g : products) {
				if (g.getString("title").contains(kw) && out.length() < 10) out.put(g.getString("title"));
			}
			return new JSONObject().put("result", out);
		case "search":
			StringBuilder sb = new StringBuilder();
			for (JSONObject g : products) {
				boolean all = true;
				for (String token : q.get("q").trim().split("\\s+")) {
					all &= (g.getString("title") + category(g.getInt("cid"))).contains(token);
				}
				if (all) {
					sb.append("<li><a href=\"").append(BASE).append("item?id=").append(g.getString("id")).append("\">")
							.append(g.getString("title")).append(" ￥").append(g.getString("now")).append("</a></li>");
				}
			}
			return html("搜索：" + q.get("q").replace("&", "&amp;").replace("<", "&lt;"), sb.length() == 0 ? "<p>没有找到相关商品</p>" : "<ul>" + sb + "</ul>");
		case "item":
			p = product(id);
			return p == null ? null : html(p.getString("title"), "<div id=\"ad\">广告</div><img src=\"" + p.getString("pic")
					+ "\" width=\"100%\"><p>￥" + p.getString("now") + " <s>￥" + p.getString("old") + "</s> " + p.getString("discount") + "折</p>");
		case "categories":
			for (int i = 0; i < data.getJSONArray("categories").length(); i++) {
				out.put(new JSONObject().put("name", category(i)).put("cid", String.valueOf(i)).put("pic_url", BASE + "img/c" + i + ".jpg"));
			}
			return new JSONObject().put("data", out);
		case "list":
			int c = Integer.parseInt(q.get("cid"));
			for (JSONObject g : products) {
				if (g.getInt("cid") == c) list.add(g);
			}
			if (c == 0) {
				list = sorted(products, "love", true).subList(0, 24);
			}
			if ("price".equals(q.get("sort"))) {
				list = sorted(list, "now", false);
			}
			for (JSONObject g : list) {
				out.put(goods(g, "num_iid:id title pic_url:pic now_price:now origin_price:old discount total_love_number:love")
						.put("start_discount", (8 + g.getInt("shop") * 3) + ":00").put("is_onsale", g.getInt("cid") % 4 == 0 ? "0" : "1"));
			}
			return new JSONObject().put("list", out);
		case "goods":
			for (JSONObject g : sorted(products, "discount", false).subList(0, 20)) {
				out.put(goods(g, "num_iid:id title pic_url:pic new_price:now old_price:old discount dayClicks:love"));
			}
			return new JSONObject().put("data", out);
		case "goods_extra":
			for (int k = 7; k < products.size(); k += 40) {
				out.put(goods(products.get(k), "num_iid:id title pic_url:pic new_price:now old_price:old discount").put("dayClicks", "-1"));
			}
			return new JSONObject().put("data", out);
		case "zhidemai":
			for (int k = 0; k < products.size(); k += 4) {
				JSONObject g = products.get(k);
				if (q.get("type") == null || q.get("type").equals("c" + g.getInt("cid"))) {
					out.put(goods(g, "num_iid:id title pic_url:pic now_price:now old_price:old sold:love")
							.put("time", String.format(Locale.US, "%02d:%02d", 8 + k % 12, k * 7 % 60)).put("type", category(g.getInt("cid")))
							.put("title_B", "直降" + (Long.parseLong(g.getString("old")) - Math.round(g.getDouble("now"))) + "元")
							.put("discribe", "，" + g.getString("discount") + "折包邮").put("more", "c" + g.getInt("cid"))
							.put("source", shops.getJSONObject(g.getInt("shop")).getString("title")));
				}
			}
			return new JSONObject().put("data", out);
		case "shops":
			for (int i = 0; i < shops.length(); i++) {
				JSONObject s = shops.getJSONObject(i);
				list = shopGoods(i);
				out.put(shopInfo(s, list).put("shop_message", s.getString("message")).put("shop_date_message", s.getString("date"))
						.put("shop_img1", list.get(1).getString("pic")).put("shop_img2", list.get(2).getString("pic")));
			}
			return new JSONObject().put("data", out);
		case "shop_goods":
		case "scid_goods":
			int shop = -1;
			for (int i = 0; i < shops.length(); i++) {
				if (shops.getJSONObject(i).getString("scid").equals(scid)) shop = i;
			}
			if (shop < 0) return null;
			list = shopGoods(shop);
			for (JSONObject g : page(list, page)) {
				out.put(goods(g, "num_iid:id title pic_url:pic new_price:now old_price:old discount"));
			}
			JSONObject info = path.equals("scid_goods") ? new JSONObject().put("c3_id", scid).put("total_page", pages(list))
					: shopInfo(shops.getJSONObject(shop), list).put("pageSize", String.valueOf(PAGE_SIZE)).put("totalPage", pages(list));
			return new JSONObject().put("data", out).put("info", info.put("page", String.valueOf(page)));
		case "shopping":
			for (JSONArray inner : arrays(data.getJSONArray("shopping"))) {
				JSONArray group = new JSONArray();
				for (int i = 0; i < inner.length(); i++) {
					int w = words.indexOf(inner.getString(i));
					group.put(new JSONObject().put("name", inner.getString(i)).put("vid", "vid=" + w).put("img", BASE + "img/w" + w + ".jpg"));
				}
				out.put(group);
			}
			return out;
		case "shopping_goods":
			String word = q.containsKey("vid") ? words.get(Integer.parseInt(q.get("vid"))) : null;
			for (JSONObject g : products) {
				if (word == null || g.getString("word").equals(word)) list.add(g);
			}
			for (JSONObject g : products) {
				if (word != null && !list.contains(g) && g.getInt("cid") == list.get(0).getInt("cid")) list.add(g);
			}
			for (JSONObject g : page(list, page)) {
				out.put(goods(g, "id title img:pic new_price:now price:old discount"));
			}
			return new JSONObject().put("data", out).put("info", new JSONObject().put("page", String.valueOf(page)).put("total_page", pages(list)));
		case "styles":
			JSONObject styles = new JSONObject();
			int cun = 0;
			for (String key : new String[] {"Style", "Body"}) {
				JSONArray names = data.getJSONObject("styles").getJSONArray(key), arr = new JSONArray();
				for (int i = 0; i < names.length(); i++) {
					cun++;
					arr.put(new JSONObject().put("name", names.getString(i)).put("pidvid", "20000:" + (3000 + cun)).put("cun", String.valueOf(cun)));
				}
				styles.put(key, arr);
			}
			return styles;
		case "baokuan":
		case "match":
		case "match_items":
			int looks = data.getInt("looks");
			if (cid != null) {
				int l = Integer.parseInt(cid);
				for (int j = 0; j < 3 && l >= 1 && l <= looks; j++) {
					out.put(goods(products.get((l * 7 + j * 41) % products.size()), "num_iid:id title pic_url:pic price:now"));
				}
				return new JSONObject().put("data", out);
			}
			int from = path.equals("match") ? Integer.parseInt(q.get("cun")) : 0;
			for (int i = 0; i < looks; i++) {
				int l = (from + i) % looks + 1;
				list.add(new JSONObject().put("item_pic", BASE + "img/look" + l + ".jpg").put("love", String.valueOf(100 + l * 53 % 400))
						.put("content_id", String.valueOf(l)).put("count_num", "3"));
			}
			if (path.equals("baokuan")) {
				return new JSONArray(page(sorted(list, "love", true), page));
			}
			return new JSONObject().put("data", new JSONArray(page(list, page)));
		case "huodong":
		case "huodong/login":
			JSONObject lottery = data.getJSONObject("lottery");
			return html(path.equals("huodong") ? "抽奖活动" : "登录参与抽奖", "<img src=\"" + product(lottery.getString("product")).getString("pic")
					+ "\" width=\"100%\"><form action=\"" + BASE + "huodong/info\"><input type=\"hidden\" name=\"token\" value=\"t1\">"
					+ "<input name=\"phone\" value=\"" + lottery.getString("phone") + "\"><input type=\"submit\" value=\"登录\"></form>"
					+ "<a href=\"" + BASE + "huodong/info?token=t1&phone=" + lottery.getString("phone") + "\">进入活动</a>");
		case "huodong/info":
			lottery = data.getJSONObject("lottery");
			p = product(lottery.getString("product"));
			String phone = q.containsKey("phone") ? q.get("phone") : lottery.getString("phone");
			return new JSONObject().put("isJoin", joined.contains(phone) ? "yes" : "no").put("statu", "true").put("phone", phone)
					.put("num_iid", p.getString("id")).put("title", p.getString("title")).put("pic_url", p.getString("pic"))
					.put("origin_price", p.getString("old")).put("now_price", "0").put("item_count", lottery.getString("item_count"))
					.put("joinNum", String.valueOf(lottery.getInt("joinNum") + joined.size())).put("times", lottery.getString("times"))
					.put("read", lottery.getString("read")).put("startTime", lottery.getJSONArray("startTime"));
		case "huodong/join":
			return new JSONObject().put("hasJoin", q.get("phone") != null && joined.add(q.get("phone")));
		default:
			if (!path.startsWith("page/")) return null;
			String name = path.substring(5);
			JSONObject titles = data.getJSONObject("pages");
			return html(titles.optString(name, name), "<p>" + titles.optString(name, name) + "</p><p><a href=\"" + BASE + "page/faq\">常见问题</a></p>");
		}
	}

	static JSONObject goods(JSONObject g, String spec) throws Exception {
		JSONObject o = new JSONObject();
		for (String f : spec.split(" ")) {
			String[] kv = f.split(":");
			o.put(kv[0], g.optString(kv[kv.length - 1]));
		}
		return o;
	}

	static JSONObject shopInfo(JSONObject s, List<JSONObject> list) throws Exception {
		String low = sorted(list, "discount", false).get(0).getString("discount");
		return new JSONObject().put("suid", s.getString("suid")).put("scid", s.getString("scid"))
				.put("shop_url", BASE + "page/shop?scid=" + s.getString("scid")).put("shop_title", s.getString("title"))
				.put("shop_logo", BASE + "img/logo" + s.getString("scid") + ".jpg").put("shop_short_title", s.getString("short"))
				.put("shop_desc", s.getString("desc")).put("shop_img", list.get(0).getString("pic")).put("shop_low_discount", low + "折起");
	}

	static List<JSONObject> shopGoods(int shop) throws Exception {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject g : products) {
			if (g.getInt("shop") == shop) list.add(g);
		}
		return list;
	}

	static JSONObject product(String id) throws Exception {
		for (JSONObject g : products) {
			if (g.getString("id").equals(id)) return g;
		}
		return null;
	}

	static String category(int cid) throws Exception {
		return data.getJSONArray("categories").getJSONObject(cid).getString("name");
	}

	static List<JSONObject> sorted(List<JSONObject> list, final String key, final boolean descending) {
		List<JSONObject> copy = new ArrayList<JSONObject>(list);
		Collections.sort(copy, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject a, JSONObject b) {
				int r = Double.compare(a.optDouble(key), b.optDouble(key));
				return descending ? -r : r;
			}
		});
		return copy;
	}

	static <T> List<T> page(List<T> list, int page) {
		int from = Math.min(list.size(), Math.max(page - 1, 0) * PAGE_SIZE);
		return list.subList(from, Math.min(list.size(), from + PAGE_SIZE));
	}

	static String pages(List<?> list) {
		return String.valueOf((list.size() + PAGE_SIZE - 1) / PAGE_SIZE);
	}

	static List<JSONObject> objects(JSONArray a) throws Exception {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < a.length(); i++) list.add(a.getJSONObject(i));
		return list;
	}

	static List<JSONArray> arrays(JSONArray a) throws Exception {
		List<JSONArray> list = new ArrayList<JSONArray>();
		for (int i = 0; i < a.length(); i++) list.add(a.getJSONArray(i));
		return list;
	}

	static String html(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
				+ title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
	}

	/** A 64x64 PNG of one colour, the colour taken from the image name (size suffixes ignored). */
	static byte[] png(String path) throws IOException {
		String name = path.substring(4).split("[._]")[0];
		int rgb = (name.hashCode() * 0x9E3779B1) >>> 8, w = 64;
		byte[] raw = new byte[w * (1 + w * 3)];
		for (int i = 0; i < raw.length; i++) {
			int x = i % (1 + w * 3);
			raw[i] = x == 0 ? 0 : (byte) (rgb >> (16 - (x - 1) % 3 * 8));
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw);
		deflater.finish();
		byte[] buf = new byte[raw.length];
		byte[] idat = java.util.Arrays.copyOf(buf, deflater.deflate(buf));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.write(new byte[] {(byte) 137, 80, 78, 71, 13, 10, 26, 10});
		chunk(out, "IHDR", new byte[] {0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
		chunk(out, "IDAT", idat);
		chunk(out, "IEND", new byte[0]);
		return bytes.toByteArray();
	}

	static void chunk(DataOutputStream out, String type, byte[] content) throws IOException {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes("US-ASCII"));
		crc.update(content);
		out.writeInt(content.length);
		out.writeBytes(type);
		out.write(content);
		out.writeInt((int) crc.getValue());
	}
}
