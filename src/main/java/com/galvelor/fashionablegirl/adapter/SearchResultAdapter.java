/*
 * Shows each search word (from hot lists, history or suggestions) as one row of text, taken from
 * the CategoryItem's name.
 */
package com.galvelor.fashionablegirl.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvelor.fashionablegirl.model.CategoryItem;

import java.util.List;

/**
 * One text row per search word (hot lists, history and suggestions).
 */
public class SearchResultAdapter extends BaseAdapter {

	List<CategoryItem> items = null;
	Activity activity = null;

	public SearchResultAdapter(Activity activity, List<CategoryItem> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		// There is no null check, so items must be non-null.
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The root of android.R.layout.simple_list_item_1 is a TextView, which is why the cast
			// below holds. Passing parent with false gives the row its list layout params without
			// attaching it.
			convertView = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText(items.get(index).getName());
		return convertView;
	}
}
