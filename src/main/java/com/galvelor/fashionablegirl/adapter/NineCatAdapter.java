/*
 * Binds a list of CategoryItem entries to a column of single-label rows, styling each label by
 * whether its item is selected. Rows are inflated only when no recycled view is given, but the
 * label is looked up again on every bind. Colors come from the activity's resources, while each
 * item supplies its own name and its selected and normal backgrounds.
 */
package com.galvelor.fashionablegirl.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvelor.fashionablegirl.R;
import com.galvelor.fashionablegirl.model.CategoryItem;

import java.util.List;

public class NineCatAdapter extends BaseAdapter {
	
	/**
	 * Applied to every label on every bind.
	 */
	LinearLayout.LayoutParams itemParams = null;
	List<CategoryItem> items = null;
	Activity activity = null;
	
	public NineCatAdapter(Activity activity, List<CategoryItem> items, LinearLayout.LayoutParams itemParams) {
		this.activity = activity;
		this.items = items;
		this.itemParams = itemParams;
		
	}
	
	@Override
	public int getCount() {
		// The list has no null check, so it must be set before the list view asks for its size.
		return items.size();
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
		
		// A recycled view is reused as is; only a missing one is inflated.
		if (convertView == null) {
		    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.nine_cat_lv_item, null);
		}
		// A new holder is made and the label looked up on every call, since the holder is never
		// stored in the view's tag.
		CatViewHolder holder = new CatViewHolder();
		holder.label = (TextView)convertView.findViewById(R.id.tv);
		holder.label.setLayoutParams(itemParams);
		holder.label.setText(items.get(index).getName());
		// Only a select state of exactly 1 counts as selected; any other value gets the normal
		// style.
		if (items.get(index).getSelectState() == 1) { //此项为选中
			holder.label.setTextColor(activity.getResources().getColor(R.color.main_color));
			// Selected labels use 18 and unselected ones 16; TextView takes this size in scaled
			// pixels.
			holder.label.setTextSize(18);
			holder.label.setBackgroundResource(items.get(index).getSelectedBackground());
		} else {  //此项未选中
			holder.label.setTextColor(activity.getResources().getColor(R.color.word_color_0));
			holder.label.setTextSize(16);
			holder.label.setBackgroundResource(items.get(index).getNormalBackground());
		}
		return convertView;
	}
	
	static class CatViewHolder {
		private TextView label = null;
	}
}
