/*
 * Binds a list of ItemPic entries to rows of one outfit picture with a like count and a shop
 * count. Rows are inflated once and recycled through a MatchChoiceViewHolder kept in the view's
 * tag. The picture width is worked out from the screen width when a row is first inflated and kept
 * in a field for later binds. Tapping a picture starts DetailsClickListener, which reads the same
 * items list by index to open the detail screen.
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
import com.galvelor.fashionablegirl.model.ItemPic;
import com.galvelor.fashionablegirl.util.ScreenUtil;

import java.util.List;

public class MatchChoiceAdapter extends BaseAdapter {
	
	List<ItemPic> items = null;
	Activity activity = null;
	/**
	 * Empty, so picture URLs are loaded as given.
	 */
	private String imageSuffix ="";
	/**
	 * Height passed to the scaled image load for every picture.
	 */
	private int imageHeight = 330;
	private RelativeLayout.LayoutParams  layoutParams = null; 
	private int offset = 0;
	public com.galvelor.fashionablegirl.data.ImageLoader imageLoader;
	
	public MatchChoiceAdapter(Activity activity, List<ItemPic> items) {
		this.activity = activity;
		this.items = items;
		imageLoader = new com.galvelor.fashionablegirl.data.ImageLoader(activity.getApplicationContext());
	}
	
	
	@Override
	public int getCount() {
		// A null list and an empty list both give 0 rows.
		return (items == null || items.size() == 0) ? 0 : items.size();
	}

	@Override
	public Object getItem(int index) {
		// Returns the index, not the ItemPic.
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		// Only a new row is inflated and looked up; recycled rows take their holder from the tag.
		if (convertView == null) {
		    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.match_choice_list_item, null);
			holder = new MatchChoiceViewHolder();
			holder.container = (LinearLayout) convertView.findViewById(R.id.ll);
			holder.footer = (LinearLayout) convertView.findViewById(R.id.ll2);
			holder.image = (ImageView) convertView.findViewById(R.id.iv1);
			holder.likeText = (TextView) convertView.findViewById(R.id.tv_like);
			holder.shopsText = (TextView) convertView.findViewById(R.id.tv_shops);
			// Two columns share the screen after removing 18/320 of its width; on a 720-pixel
			// screen 720*18/320 truncates to 40, so each picture is (720-40)/2 = 340 wide.
			imageWidth = (ScreenUtil.getScreenWidth()- ScreenUtil.getScreenWidth()*18/320)/2;
			convertView.setTag(holder);		
		} else {
			holder = (MatchChoiceViewHolder) convertView.getTag();
		}
		// Like and shop counts are set as text as they are, so both getters must give strings.
		holder.likeText.setText(items.get(index).getLove());
		holder.shopsText.setText(items.get(index).getCountNum());
		// Scales the picture using the fixed height 330, the scale argument 3 and the computed
		// width; the stub drawable shows until it loads.
		imageLoader.displayScaledImage(items.get(index).getPicUrl() + imageSuffix, activity, holder.image, imageHeight, R.drawable.stub, 3,imageWidth);
		// A new listener on each bind keeps the click tied to the row's current index.
		holder.image.setOnClickListener(new DetailsClickListener(this, index));
		return convertView;
	}

	MatchChoiceViewHolder holder = null;
	
	/**
	 * Stays 0 until the first row is inflated, since only inflation computes it.
	 */
	int imageWidth = 0;
	static class MatchChoiceViewHolder {
		private LinearLayout container = null;
		private LinearLayout headerLayout;
		private LinearLayout footer;
		private ImageView image = null;
		private TextView likeText = null;
		private TextView shopsText = null;
	}
}
