/*
 * Shows a list of top discount items using the discount-store layout and its loading overlay.
 * onCreateView finds the views and builds square half-screen header params. onActivityCreated
 * shows the overlay, starts DiscountTopLoadTask on a new thread and binds only an overlay click
 * listener. The task, DiscountTopHandler and that listener receive this fragment and use its
 * package-private fields.
 */
package com.galvelor.fashionablegirl.myfragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galvelor.fashionablegirl.R;
import com.galvelor.fashionablegirl.adapter.ContentGridAdapter;
import com.galvelor.fashionablegirl.data.ApiDataLoader;
import com.galvelor.fashionablegirl.model.CollectItem;
import com.galvelor.fashionablegirl.util.NetworkUtil;
import com.galvelor.fashionablegirl.util.ScreenUtil;

import java.util.List;

@SuppressLint("ValidFragment")
public class DiscountTopFragment extends BasicFragment {

	List<CollectItem> topList = null;
	ListView listView = null;
	ApiDataLoader loader = new ApiDataLoader();
	ContentGridAdapter adapter = null;
	RelativeLayout loadingLayout = null;

	private int screenWidth = 100;
	LinearLayout.LayoutParams headerParams = null;

	@SuppressLint("HandlerLeak")
	Handler handler = new DiscountTopHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Reuses the discount-store layout, so the relativeLayoutPB and lv ids are the same ones
		// that fragment uses.
		View v = inflater.inflate(R.layout.fragment_discount_store, null);
		loadingLayout = (RelativeLayout) v.findViewById(R.id.relativeLayoutPB);
		listView = (ListView) v.findViewById(R.id.lv);

		screenWidth = ScreenUtil.getScreenWidth();
		// A square half the screen width, for example 360x360 on a 720-pixel screen.
		headerParams = new LinearLayout.LayoutParams(screenWidth / 2, screenWidth / 2);

		return v;

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Both calls need the views found in onCreateView, which has already run at this point.
		loadData();
		bindListeners();
		super.onActivityCreated(savedInstanceState);
	}

	protected void bindListeners() {
		loadingLayout.setOnClickListener(new DiscountTopToastClickListener(
				this));

	}

	public void loadData() {
		loadingLayout.setVisibility(View.VISIBLE);
		NetworkUtil.checkNetwork(getActivity());
		new Thread(new DiscountTopLoadTask(this)).start();
	}

	public void scrollToTop(){
		// Moves to position 0 with no offset from the top of the list.
		listView.setSelectionFromTop(0, 0);
	}
}
