/*
 * Binds a list of Category entries to store rows, each showing a title, a price, a small logo and
 * three product pictures. Rows are inflated once and recycled through a DiscountViewHolder kept in
 * the view's tag. The two LayoutParams passed in size the picture strip and the footer of every
 * new row. Four separate ImageLoader instances load the logo and the three pictures, each with its
 * own URL suffix and size. Rows get no click listeners here.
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
import android.widget.TextView;

import com.galvelor.fashionablegirl.R;
import com.galvelor.fashionablegirl.model.Category;

import java.util.List;

public class DiscountStoreAdapter extends BaseAdapter {

	List<Category> items = null;
	Activity activity = null;

	/**
	 * Empty, so logo URLs are loaded as given.
	 */
	private String plainSuffix = "";
	/**
	 * The logo loads at size 70; the three product pictures load at 220.
	 */
	private int smallImageSize = 70;
	private String imageSuffix = "_300x300.jpg";
	private int imageSize = 220;

	private LinearLayout.LayoutParams picturesParams = null;
	private LinearLayout.LayoutParams footerParams = null;

	/**
	 * Each image slot has its own loader, all four built from the application context.
	 */
	public com.galvelor.fashionablegirl.data.ImageLoader logoLoader;
	public com.galvelor.fashionablegirl.data.ImageLoader leftLoader;
	public com.galvelor.fashionablegirl.data.ImageLoader rightLoader;
	public com.galvelor.fashionablegirl.data.ImageLoader bottomLoader;

	/**
	 * Both LayoutParams are applied to every newly inflated row, so they must be non-null.
	 */
	public DiscountStoreAdapter(Activity activity, List<Category> items, LinearLayout.LayoutParams picturesParams,
			LinearLayout.LayoutParams footerParams) {
		this.activity = activity;
		this.items = items;
		this.logoLoader = new com.galvelor.fashionablegirl.data.ImageLoader(activity.getApplicationContext());
		this.leftLoader = new com.galvelor.fashionablegirl.data.ImageLoader(activity.getApplicationContext());
		this.rightLoader = new com.galvelor.fashionablegirl.data.ImageLoader(activity.getApplicationContext());
		this.bottomLoader = new com.galvelor.fashionablegirl.data.ImageLoader(activity.getApplicationContext());
		this.picturesParams = picturesParams;
		this.footerParams = footerParams;
	}

	@Override
	public int getCount() {
		// A null list and an empty list both give 0 rows.
		return (items == null || items.size() == 0) ? 0 : items.size();
	}

	@Override
	public Object getItem(int index) {
		// Returns the index, not the Category.
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {

		DiscountViewHolder holder;
		// Only a new row is inflated and looked up; recycled rows take their holder from the tag.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.discount_store_lv_item, null);
			holder = new DiscountViewHolder();
			holder.image0 = (ImageView) convertView.findViewById(R.id.iv0);
			holder.image1 = (ImageView) convertView.findViewById(R.id.iv1);
			holder.image2 = (ImageView) convertView.findViewById(R.id.iv2);
			holder.image3 = (ImageView) convertView.findViewById(R.id.iv3);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv0);
			holder.priceText = (TextView) convertView.findViewById(R.id.tv1);
			holder.picturesContainer = (LinearLayout) convertView.findViewById(R.id.ll0);
			// Layout sizes are set only at inflation; recycled rows keep the ones they were given
			// then.
			holder.picturesContainer.setLayoutParams(picturesParams);
			holder.footerContainer = (LinearLayout) convertView.findViewById(R.id.ll1);
			holder.footerContainer.setLayoutParams(footerParams);
			convertView.setTag(holder);
		} else {
			holder = (DiscountViewHolder) convertView.getTag();
		}

		holder.titleText.setText(items.get(index).getTitle());
		// The price is shown as given, with no currency prefix added.
		holder.priceText.setText(items.get(index).getPrice());

		// The logo URL keeps no suffix, while the three pictures below get "_300x300.jpg", so a
		// getPicUrl1 of "p" loads "p_300x300.jpg".
		logoLoader.loadImage(items.get(index).getLogoUrl()+plainSuffix, activity, holder.image0, smallImageSize, R.drawable.stub, "0");
		leftLoader.loadImage(items.get(index).getPicUrl1()+imageSuffix, activity, holder.image1, imageSize, R.drawable.stub, "0");
		rightLoader.loadImage(items.get(index).getPicUrl2()+imageSuffix, activity, holder.image2, imageSize, R.drawable.stub, "0");
		bottomLoader.loadImage(items.get(index).getPicUrl3()+imageSuffix, activity, holder.image3, imageSize, R.drawable.stub, "0");

		return convertView;
	}

	/**
	 * The holder is local to each getView call and is kept only in the row's tag.
	 */
	static class DiscountViewHolder {
		private LinearLayout picturesContainer = null;
		private LinearLayout footerContainer = null;
		private ImageView image0 = null;
		private ImageView image1 = null;
		private ImageView image2 = null;
		private ImageView image3 = null;
		private TextView titleText = null;
		private TextView priceText = null;
	}
}
