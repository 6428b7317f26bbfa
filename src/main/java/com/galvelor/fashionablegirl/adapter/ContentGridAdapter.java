/*
 * Binds a list of CollectItem rows to a two-column grid row, filling a left product from each
 * item's first fields and, when present, a right product from its second fields. Views are
 * inflated once and then recycled through a GridViewHolder stored as the view's tag. Each bind
 * rewrites every text, image and visibility, and attaches fresh click listeners that carry this
 * adapter and the row index. The mode chosen at construction decides whether the last label shows
 * a like count or a discount.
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
import com.galvelor.fashionablegirl.model.CollectItem;

import java.util.List;

public class ContentGridAdapter extends BaseAdapter {
	
	/**
	 * Each element fills one whole grid row, holding one or two products.
	 */
	List<CollectItem> items = null;
	Activity activity = null;
	/**
	 * Appended to every picture URL before loading.
	 */
	String imageSuffix = "_300x300.jpg";
	private int imageSize = 220;
	private LinearLayout.LayoutParams  layoutParams = null; 
	/**
	 * 1 makes the last label show like counts; any other value, the default 0 included, shows
	 * discounts.
	 */
	private int mode = 0;
	public com.galvelor.fashionablegirl.data.ImageLoader imageLoader;
	
	/**
	 * Leaves mode at 0, so rows show discounts.
	 */
	public ContentGridAdapter(Activity activity, List<CollectItem> items, LinearLayout.LayoutParams layoutParams) {
		this.activity = activity;
		this.items = items;
		this.imageLoader = new com.galvelor.fashionablegirl.data.ImageLoader(activity.getApplicationContext());
		this.layoutParams = layoutParams;
	}
	
	public ContentGridAdapter(Activity activity, List<CollectItem> items, LinearLayout.LayoutParams layoutParams, int mode) {
		this.activity = activity;
		this.items = items;
		this.imageLoader = new com.galvelor.fashionablegirl.data.ImageLoader(activity.getApplicationContext());
		this.layoutParams = layoutParams;
		this.mode = mode;
	}
	
	@Override
	public int getCount() {
		// A null list and an empty list both give 0 rows, so the grid can be built before data
		// arrives.
		return (items == null || items.size() == 0) ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself as an Integer, not the CollectItem, so callers must read
		// items directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		
		// Inflation and view lookups happen only for a new row; a recycled row reuses the holder
		// kept in its tag.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.nine_content_gird_item, null);
			holder = new GridViewHolder();
			holder.leftContainer = (LinearLayout) convertView.findViewById(R.id.ll1);
			holder.rightContainer = (LinearLayout) convertView.findViewById(R.id.ll2);
			holder.leftImageContainer = (LinearLayout) convertView.findViewById(R.id.img_ll1);
			holder.rightImageContainer = (LinearLayout) convertView.findViewById(R.id.img_ll2);
			// The same LayoutParams object sizes both image boxes, so left and right pictures
			// always match.
			holder.leftImageContainer.setLayoutParams(layoutParams);
			holder.rightImageContainer.setLayoutParams(layoutParams);
			holder.rightItemContainer = (LinearLayout) convertView.findViewById(R.id.ll2_1);
			holder.leftImage = (ImageView) convertView.findViewById(R.id.iv1);
			holder.rightImage = (ImageView) convertView.findViewById(R.id.iv2);
			holder.leftTitle = (TextView) convertView.findViewById(R.id.tv1_1);
			holder.leftPrice = (TextView) convertView.findViewById(R.id.tv1_2);
			holder.leftOriginalPrice = (TextView) convertView.findViewById(R.id.tv1_3);
			holder.leftDiscount = (TextView) convertView.findViewById(R.id.tv1_4);
			holder.rightTitle = (TextView) convertView.findViewById(R.id.tv2_1);
			holder.rightPrice = (TextView) convertView.findViewById(R.id.tv2_2);
			holder.rightOriginalPrice = (TextView) convertView.findViewById(R.id.tv2_3);
			holder.rightDiscount = (TextView) convertView.findViewById(R.id.tv2_4);
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}
		// Every field is written on each bind because a recycled row still shows the values of the
		// row it last displayed.
		holder.leftTitle.setText(items.get(index).getTitle());
		holder.leftPrice.setText("￥"+items.get(index).getPrice());
		holder.leftOriginalPrice.setText("原价:" +items.get(index).getOriginalPrice());
		if (mode == 1) { // show love_count
			String lovecount = items.get(index).getLoveCount();  //该项的喜欢人数
			// "-1" marks a missing like count; the row then shows a fixed label in place of a
			// number.
			if ("-1".equals(lovecount)) {
				holder.leftDiscount.setText("小编推荐");
			} else{
				holder.leftDiscount.setText(lovecount+"人喜欢");
			}
		} else {
			// A "-1" discount leaves the label blank; any other value gets the discount suffix, so
			// "8.5" shows as "8.5折".
			if ("-1".equals(items.get(index).getDiscount())) {
				holder.leftDiscount.setText("");
			} else {
				holder.leftDiscount.setText(items.get(index).getDiscount()+"折");
			}
		}
		
		// The picture URL gets the size suffix, so a picUrl of "a" loads "a_300x300.jpg" at size
		// 220, with the stub drawable as placeholder.
		imageLoader.loadImage(items.get(index).getPicUrl()+imageSuffix, activity, holder.leftImage, imageSize, R.drawable.stub, "0");

		// Rows with one product hide the right block with GONE, so a recycled row does not keep
		// showing an earlier right product.
		if (items.get(index).hasSecondItem()) {
			holder.rightItemContainer.setVisibility(View.VISIBLE);
			holder.rightTitle.setText(items.get(index).getTitle2());
			holder.rightPrice.setText("￥"+items.get(index).getPrice2());
			holder.rightOriginalPrice.setText("原价:" +items.get(index).getOriginalPrice2());
			if (mode == 1) {
				String lovecount = items.get(index).getLoveCount2();
				if ("-1".equals(lovecount)) {
					holder.rightDiscount.setText("小编推荐");
				}else{
					holder.rightDiscount.setText(items.get(index).getLoveCount2()+"人喜欢");
				}
			} else {
				if ("-1".equals(items.get(index).getDiscount2())) {
					holder.rightDiscount.setText("");
				} else {
					holder.rightDiscount.setText(items.get(index).getDiscount2()+"折");
				}
			}
			imageLoader.loadImage(items.get(index).getPicUrl2()+imageSuffix, activity, holder.rightImage, imageSize, R.drawable.stub, "0");
		} else {
			holder.rightItemContainer.setVisibility(View.GONE);
		}
		//click listener
		holder.leftContainer.setOnClickListener(new ContentLeftClickListener(this, index));
		// Listeners are rebuilt on every bind so a recycled row opens the product at its current
		// index.
		holder.rightContainer.setOnClickListener(new ContentRightClickListener(this, index));
		return convertView;
	}


	/**
	 * The holder is an instance field shared by all getView calls and is overwritten on each one.
	 */
	GridViewHolder holder = null;

	static class GridViewHolder {
		private LinearLayout leftContainer = null;
		private LinearLayout rightContainer = null;
		private LinearLayout rightItemContainer = null;
		private LinearLayout leftImageContainer = null;
		private LinearLayout rightImageContainer = null;
		private ImageView leftImage = null;
		private ImageView rightImage = null;
		private TextView leftTitle = null;
		private TextView leftPrice = null;
		private TextView leftOriginalPrice = null;
		private TextView leftDiscount = null;
		private TextView rightTitle = null;
		private TextView rightPrice = null;
		private TextView rightOriginalPrice = null;
		private TextView rightDiscount = null;
	}
}
