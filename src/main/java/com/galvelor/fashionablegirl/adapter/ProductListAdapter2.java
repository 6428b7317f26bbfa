/*
 * Fills a one-row strip of category cells. Each cell shows the category's name and, if it has one,
 * its picture. The entry whose select state is 1 is drawn with the main text colour and its
 * selected background; every other entry is drawn with the normal colour and background.
 */
package com.galvelor.fashionablegirl.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvelor.fashionablegirl.R;
import com.galvelor.fashionablegirl.data.ImageLoader;
import com.galvelor.fashionablegirl.model.CategoryItem;

import java.util.List;

/**
 * One cell per category in a one-row strip; the item with select state 1 is highlighted.
 */
public class ProductListAdapter2 extends BaseAdapter {

	List<CategoryItem> items = null;
	Activity activity = null;
	private ImageLoader imageLoader;

	public ProductListAdapter2(Activity activity, List<CategoryItem> items) {
		this.activity = activity;
		this.items = items;
		imageLoader = new ImageLoader(activity.getApplicationContext());
	}

	@Override
	public int getCount() {
		// A null list gives zero cells.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int index) {
		// This returns the position, not the CategoryItem.
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.nine_tab_gv_item, null);
		}
		CategoryItem item = items.get(index);
		TextView label = (TextView) convertView.findViewById(R.id.tv);
		ImageView image = (ImageView) convertView.findViewById(R.id.iv);
		label.setText(item.getName());
		// Only categories from the server carry a picture.
		image.setVisibility(item.getImageUrl() == null ? View.GONE : View.VISIBLE);
		if (item.getImageUrl() != null) {
			imageLoader.displayImage(item.getImageUrl(), activity, image, 100, R.drawable.stub);
		}
		// Only the value 1 counts as selected. Example: with states 0, 1, 0, only the middle cell
		// gets main_color and item.getSelectedBackground().
		boolean selected = item.getSelectState() == 1;
		label.setTextColor(activity.getResources().getColor(selected ? R.color.main_color : R.color.word_color_0));
		convertView.setBackgroundResource(selected ? item.getSelectedBackground() : item.getNormalBackground());
		return convertView;
	}
}
