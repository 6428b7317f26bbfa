/*
 * Supplies the fixed list of shopping categories. Each category gets the same selected and normal
 * background drawables.
 */
package com.galvelor.fashionablegirl.data;

import com.galvelor.fashionablegirl.R;
import com.galvelor.fashionablegirl.model.CategoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 固定的商品类目，下标即类目id
 */
public class ProductRepository {
	private static final String[] NAMES = { "推荐", "上衣", "裙装", "裤装", "鞋子", "包包", "配饰",
			"内衣", "美妆", "家居", "外套" };

	public List<CategoryItem> getCategories() {
		// A new list is built on every call. Changing the selection state of one caller's items
		// therefore never affects another caller.
		List<CategoryItem> list = new ArrayList<CategoryItem>();
		for (String name : NAMES)
			list.add(new CategoryItem(name, R.drawable.nine_cat_item_selected, R.drawable.nine_cat_item_normal));
		return list;
	}

	public List<CategoryItem> getCategoryItems() {
		// This returns the same fresh category list as getCategories.
		return getCategories();
	}
}
