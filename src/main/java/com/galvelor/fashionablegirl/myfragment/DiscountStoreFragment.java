/*
 * Shows discount-store categories behind a loading overlay. onCreateView inflates the layout and
 * sizes item and footer params from the screen width. onActivityCreated then shows the overlay,
 * starts DiscountStoreLoadTask on a new thread and binds the item and overlay click listeners. The
 * load task, DiscountStoreHandler and both listeners receive this fragment and work on its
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
import com.galvelor.fashionablegirl.adapter.DiscountStoreAdapter;
import com.galvelor.fashionablegirl.data.ApiDataLoader;
import com.galvelor.fashionablegirl.model.Category;
import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.NetworkUtil;
import com.galvelor.fashionablegirl.util.ScreenUtil;

import java.util.List;

@SuppressLint("ValidFragment")
public class DiscountStoreFragment extends BasicFragment {

	List<Category> storeList = null;
	ListView listView = null;
	ApiDataLoader loader = new ApiDataLoader();
	String url = null;
	DiscountStoreAdapter adapter = null;
	RelativeLayout loadingLayout = null;

	/**
	 * Replaced by the real screen width in onCreateView.
	 */
	private int screenWidth = 100;
	LinearLayout.LayoutParams itemParams = null;
	LinearLayout.LayoutParams footerParams = null;

	@SuppressLint("HandlerLeak")
	Handler handler = new DiscountStoreHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_discount_store, null);
		loadingLayout = (RelativeLayout) v.findViewById(R.id.relativeLayoutPB);
		listView = (ListView) v.findViewById(R.id.lv);
		url = ApiConfig.DISCOUNT_STORE_URL;
		
		screenWidth = ScreenUtil.getScreenWidth();
		// Items are 8/9 as tall as they are wide and the footer 1/9, so a 720-pixel screen gives
		// 720x640 and 720x80 (integer division rounds down).
		itemParams = new LinearLayout.LayoutParams(screenWidth, screenWidth * 8 / 9);
		footerParams = new LinearLayout.LayoutParams(screenWidth, screenWidth / 9);
		
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Runs after onCreateView, so loadingLayout and listView are set before loadData and
		// bindListeners use them.
		loadData();
		bindListeners();
		super.onActivityCreated(savedInstanceState);
	}

	protected void bindListeners() {
		listView.setOnItemClickListener(new DiscountStoreItemClickListener(this));
		loadingLayout.setOnClickListener(new DiscountStoreToastClickListener(this));
	}

	public void loadData(){
		loadingLayout.setVisibility(View.VISIBLE);
		NetworkUtil.checkNetwork(getActivity());
        // Each call starts a new thread running DiscountStoreLoadTask with this fragment; the
        // overlay was made visible just before.
        new Thread(new DiscountStoreLoadTask(this)).start();
	}

	public void scrollToTop(){
		// Moves to position 0 with no offset from the top of the list.
		listView.setSelectionFromTop(0, 0);
	}
}
