/*
 * Builds the worth-buying list rows. Each row shows a product's title, description, prices and
 * picture, and has a "更多<type>" link. Tapping the row opens the product through
 * ContentLeftClickListener; tapping the link opens that type's list through
 * ProductMoreClickListener. Subclasses can set showMore to false to hide the link.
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
import com.galvelor.fashionablegirl.model.CollectItem;

import java.util.List;

/**
 * Worth-buying rows, one product each: a tap opens the product, "更多" opens the list of its type.
 */
public class ProductListAdapter3 extends BaseAdapter {

	List<CollectItem> items = null;
	Activity activity = null;
	private LinearLayout.LayoutParams imageParams = null;
	private ImageLoader imageLoader;
	/**
	 * getView reads this on every bind, so it must be set before the first rows are drawn, as
	 * ProductDetailAdapter does in its constructor.
	 */
	boolean showMore = true;

	public ProductListAdapter3(Activity activity, List<CollectItem> items, LinearLayout.LayoutParams imageParams) {
		this.activity = activity;
		this.items = items;
		this.imageParams = imageParams;
		imageLoader = new ImageLoader(activity.getApplicationContext());
	}

	@Override
	public int getCount() {
		// A null list gives an empty list view.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int index) {
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.zhideimai_lv_item, null);
			// The image params are set only on inflate; recycled rows keep them.
			convertView.findViewById(R.id.iv).setLayoutParams(imageParams);
		}
		CollectItem item = items.get(index);
		((TextView) convertView.findViewById(R.id.tv1)).setText(item.getTitle());
		((TextView) convertView.findViewById(R.id.tv2)).setText(item.getDescribe());
		((TextView) convertView.findViewById(R.id.tv3)).setText("￥" + item.getPrice() + "  原价:" + item.getOriginalPrice());
		TextView more = (TextView) convertView.findViewById(R.id.tv4);
		// Example: type "连衣裙" gives "更多连衣裙".
		more.setText("更多" + item.getType());
		more.setVisibility(showMore ? View.VISIBLE : View.GONE);
		// Both listeners are replaced on every bind, because a recycled row must open the item now
		// bound to it and not the one it showed before.
		more.setOnClickListener(new ProductMoreClickListener(activity, item));
		// The picture is decoded at about size 220 and is not scaled (mode 0).
		imageLoader.displayImage(item.getPicUrl(), activity, (ImageView) convertView.findViewById(R.id.iv), 220, R.drawable.stub);
		convertView.setOnClickListener(new ContentLeftClickListener(activity, item));
		return convertView;
	}
}
