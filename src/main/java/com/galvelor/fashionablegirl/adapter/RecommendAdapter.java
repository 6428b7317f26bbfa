/*
 * Fills the recommended-apps list with each app's icon, title and description. Every row gets a
 * listener that opens the app's page in WebActivity.
 */
package com.galvelor.fashionablegirl.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvelor.fashionablegirl.R;
import com.galvelor.fashionablegirl.WebActivity;
import com.galvelor.fashionablegirl.data.ImageLoader;
import com.galvelor.fashionablegirl.model.AppItem;

import java.util.List;

/**
 * Recommended apps: icon, name and description; a tap opens the app's page.
 */
public class RecommendAdapter extends BaseAdapter {
	Activity activity = null;
	List<AppItem> items = null;
	private ImageLoader imageLoader;

	public RecommendAdapter(Activity activity, List<AppItem> items) {
		this.activity = activity;
		this.items = items;
		this.imageLoader = new ImageLoader(activity.getApplicationContext());
	}

	@Override
	public int getCount() {
		// There is no null check, so items must be non-null before the list is shown.
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		// Unlike the other adapters in this package, this one returns the AppItem itself and not
		// its position.
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.tuijian_lv_item, null);
		}
		AppItem item = items.get(index);
		// The icon is decoded at about size 70. The stub image shows until the download finishes.
		imageLoader.displayImage(item.getIconUrl(), activity, (ImageView) convertView.findViewById(R.id.iv), 70, R.drawable.stub);
		((TextView) convertView.findViewById(R.id.title_tv)).setText(item.getTitle());
		((TextView) convertView.findViewById(R.id.desc_tv)).setText(item.getDescription());
		// The listener is replaced on every bind, so a recycled row opens the app now shown in it.
		convertView.setOnClickListener(new RecommendClickListener(activity, item));
		return convertView;
	}

	/** Opens the app's page, as the recommendation rows of the Me tab do. */
	static class RecommendClickListener implements View.OnClickListener {
		final Activity activity;
		final AppItem item;

		RecommendClickListener(Activity activity, AppItem item) {
			this.activity = activity;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(activity, WebActivity.class);
			intent.putExtra("flag", 2003);
			intent.putExtra("url", item.getUrl());
			intent.putExtra("titleContent", item.getTitle());
			intent.putExtra("adb", item.getTitle());
			activity.startActivity(intent);
		}
	}
}
