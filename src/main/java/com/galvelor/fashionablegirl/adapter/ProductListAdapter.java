/*
 * Binds a list of ProductDetail entries to rows of a square picture, a title and a price. Rows are
 * inflated once and recycled through a ProductViewHolder kept in the view's tag. The container
 * takes the LayoutParams passed in, and the picture is sized as a square from that height. A
 * bottom bar shows only on the last row, and each row opens its product through
 * ProductClickListener.
 */
package com.galvelor.fashionablegirl.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvelor.fashionablegirl.R;
import com.galvelor.fashionablegirl.model.ProductDetail;
import com.galvelor.fashionablegirl.util.ScreenUtil;

import java.util.List;

public class ProductListAdapter extends BaseAdapter {
	
	List<ProductDetail> items = null;
	Activity activity = null;
	/**
	 * Appended to every picture URL, so a picUrl of "p" loads "p_200x200xz.jpg".
	 */
	private String imageSuffix = "_200x200xz.jpg";
	private int imageHeight = 330;
	/**
	 * Used for every new row's container; its height also sizes the picture, so it must be
	 * non-null.
	 */
	private LinearLayout.LayoutParams  layoutParams = null; 
	private LinearLayout.LayoutParams  imageParams = null; 
	private int selectedIndex = 0;
	public com.galvelor.fashionablegirl.data.ImageLoader imageLoader;
	
	/**
	 * Builds its own image loader from the application context.
	 */
	public ProductListAdapter(Activity activity, List<ProductDetail> items, LinearLayout.LayoutParams layoutParams) {
		this.activity = activity;
		this.items = items;
		this.layoutParams = layoutParams;
		imageLoader = new com.galvelor.fashionablegirl.data.ImageLoader(activity.getApplicationContext());
	}
	
	
	@Override
	public int getCount() {
		// A null list and an empty list both give 0 rows.
		return (items == null || items.size() == 0) ? 0 : items.size();
	}

	@Override
	public Object getItem(int index) {
		// Returns the index, not the ProductDetail.
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		// Only a new row is inflated and sized; recycled rows take their holder from the tag.
		if (convertView == null) {
		    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.baokuandetails_list_item_2, null);
			holder = new ProductViewHolder();
			holder.container = (RelativeLayout) convertView.findViewById(R.id.ll);
			holder.imageContainer = (LinearLayout) convertView.findViewById(R.id.ll_iv);
			holder.bottomBar = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
			holder.image = (ImageView) convertView.findViewById(R.id.iv);
			holder.container.setLayoutParams(layoutParams);
			// The picture is a square, its side the container height less 3/320 of the screen
			// width; with a height of 300 on a 640-pixel screen it is 300 - 6 = 294.
			imageParams = new LinearLayout.LayoutParams(layoutParams.height - ScreenUtil.getScreenWidth()*3/320, layoutParams.height - ScreenUtil.getScreenWidth()*3/320);
			holder.image.setLayoutParams(imageParams);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv1);
			holder.priceText = (TextView) convertView.findViewById(R.id.tv2);
			convertView.setTag(holder);		
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}
		
		holder.titleText.setText(items.get(index).getTitle());
		// The price gets a yuan sign in front.
		holder.priceText.setText("￥"+items.get(index).getPrice());
		// Loads with the fixed height 330 and the stub drawable as placeholder.
		imageLoader.displayImage(items.get(index).getPicUrl() + imageSuffix, activity, holder.image, imageHeight, R.drawable.stub);
		// Visibility is set both ways on every bind so a recycled row shows the bar only while it
		// is the last one.
		if (index == items.size() - 1) {
			holder.bottomBar.setVisibility(View.VISIBLE);
		} else {
			holder.bottomBar.setVisibility(View.GONE);
		}
		
		// A new listener on each bind keeps the click tied to the row's current index.
		holder.container.setOnClickListener(new ProductClickListener(this, index));
		return convertView;
	}

	/**
	 * The holder is an instance field shared by all getView calls and is overwritten on each one.
	 */
	ProductViewHolder holder = null;
	
	static class ProductViewHolder {
		private RelativeLayout container = null;
		private LinearLayout imageContainer = null;
		private LinearLayout bottomBar;
		private ImageView image = null;
		private TextView titleText = null;
		private TextView priceText = null;
	}

}
