/*
 * Keeps favourite products and search history in the SQLite file collect.db. Favourites are keyed
 * by product id, and the order in which they were saved is kept through rowid. History is an
 * append-only list of search words.
 */
package com.galvelor.fashionablegirl.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galvelor.fashionablegirl.model.CategoryItem;
import com.galvelor.fashionablegirl.model.CollectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏与搜索历史
 */
public class CollectDao extends SQLiteOpenHelper {

	public CollectDao(Context context) {
		super(context, "collect.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The collect table uses id as its primary key, so each product can be stored as a
		// favourite only once.
		db.execSQL("CREATE TABLE IF NOT EXISTS collect (id TEXT PRIMARY KEY, title TEXT, pic_url TEXT, price TEXT, click_url TEXT, promotion_price TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS history (_id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void addFavorite(String id, String title, String picUrl, String price, String clickUrl, String promotionPrice) {
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("title", title);
		values.put("pic_url", picUrl);
		values.put("price", price);
		values.put("click_url", clickUrl);
		values.put("promotion_price", promotionPrice);
		// replace overwrites a favourite that already has this id. In SQLite, REPLACE deletes the
		// old row and inserts a new one, so the product moves to the end of the rowid order.
		getWritableDatabase().replace("collect", null, values);
	}

	public void deleteFavorite(String id) {
		getWritableDatabase().delete("collect", "id = ?", new String[] { id });
	}

	/**
	 * The stored favourite with this id, or null.
	 */
	public CollectItem findFavorite(String id) {
		List<CollectItem> list = queryFavorites("id = ?", new String[] { id });
		// At most one row can match, because id is the primary key.
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * Favourites two per row; null when there are none.
	 */
	public List<CollectItem> getCollectList() {
		List<CollectItem> list = new ArrayList<CollectItem>();
		CollectItem row = null;
		// Favourites are paired in saved order. Example: A, B, C give two rows: A, carrying B as
		// its second product with hasSecond true, and C alone.
		for (CollectItem item : queryFavorites(null, null)) {
			if (row == null) {
				row = item;
				list.add(row);
			} else {
				row.setSecondId(item.getId());
				row.setSecondTitle(item.getTitle());
				row.setSecondPicUrl(item.getPicUrl());
				row.setSecondNewPrice(item.getPrice());
				row.setSecondOldPrice(item.getOriginalPrice());
				row.setSecondDiscount(item.getDiscount());
				row.setHasSecond(true);
				// Resetting row to null makes the next favourite start a new row.
				row = null;
			}
		}
		// An empty table gives null, not an empty list.
		return list.isEmpty() ? null : list;
	}

	private List<CollectItem> queryFavorites(String selection, String[] args) {
		List<CollectItem> list = new ArrayList<CollectItem>();
		Cursor c = getReadableDatabase().query("collect", new String[] { "id", "title", "pic_url",
				"price", "promotion_price" }, selection, args, null, null, "rowid");
		while (c.moveToNext())
			// 未保存折扣，"-1"不显示折扣
			list.add(new CollectItem(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), "-1"));
		c.close();
		return list;
	}

	public void save(String text) {
		ContentValues values = new ContentValues();
		values.put("text", text);
		// Every call adds a row, so searching the same word twice stores it twice.
		getWritableDatabase().insert("history", null, values);
	}

	/**
	 * Search history in the order it was saved.
	 */
	public List<CategoryItem> queryAll() {
		List<CategoryItem> list = new ArrayList<CategoryItem>();
		Cursor c = getReadableDatabase().query("history", new String[] { "_id", "text" }, null, null, null, null, "_id");
		while (c.moveToNext())
			list.add(new CategoryItem(c.getString(1), c.getString(0)));
		c.close();
		return list;
	}
}
