/*
 * Lists the products of one worth-buying type, reusing ProductListAdapter3 rows without the link
 * to more of that type.
 */
package com.galvelor.fashionablegirl.adapter;

import android.app.Activity;
import android.widget.LinearLayout;

import com.galvelor.fashionablegirl.model.CollectItem;

import java.util.List;

/**
 * Rows of one worth-buying type; they already are that type's list, so no "更多" link.
 */
public class ProductDetailAdapter extends ProductListAdapter3 {

	public ProductDetailAdapter(Activity activity, List<CollectItem> items, LinearLayout.LayoutParams imageParams) {
		super(activity, items, imageParams);
		// This is set after super() returns. getView reads showMore on every bind, so every row
		// hides its tv4 link.
		showMore = false;
	}
}
