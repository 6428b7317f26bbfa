/*
 * Fills the shopping category grid, one cell per CategoryItem, with its name and image. The image
 * is loaded in the background through ImageLoader at size 150, with the stub image shown until it
 * arrives.
 */
package com.galvelor.fashionablegirl.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvelor.fashionablegirl.R;
import com.galvelor.fashionablegirl.data.ImageLoader;
import com.galvelor.fashionablegirl.model.CategoryItem;

import java.util.List;

/**
 * 逛街分类网格：每项一张图片和名称。
 */
public class ProductGridAdapter extends BaseAdapter {

	List<CategoryItem> items = null;
	Activity activity = null;
	private LinearLayout.LayoutParams itemParams = null;
	private ImageLoader imageLoader;

	public ProductGridAdapter(Activity activity, List<CategoryItem> items, LinearLayout.LayoutParams itemParams) {
		this.activity = activity;
		this.items = items;
		this.itemParams = itemParams;
		this.imageLoader = new ImageLoader(activity.getApplicationContext());
	}

	@Override
	public int getCount() {
		// A null list yields an empty grid rather than an exception.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int index) {
		// This returns the position as an Integer, not the CategoryItem. Callers that need the
		// item must look it up in items themselves.
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.shopping_gv_item, null);
			// The image size is set only when a cell is first inflated, because a recycled cell
			// already carries these params.
			convertView.findViewById(R.id.iv).setLayoutParams(itemParams);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.iv);
		((TextView) convertView.findViewById(R.id.tv)).setText(items.get(index).getName());
		// The trailing "0" goes to ImageLoader.loadImage, which in turn calls displayScaledImage
		// with mode 0, so the bitmap is shown unscaled.
		imageLoader.loadImage(items.get(index).getImageUrl(), activity, image, 150, R.drawable.stub, "0");
		return convertView;
	}
}
