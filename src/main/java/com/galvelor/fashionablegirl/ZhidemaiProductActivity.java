/*
 * Product list screen for one category named by the intent. It reuses the activity_zhideimai
 * layout and puts the type extra in its title bar. Creation binds the views, reads the intent,
 * shows the loading layout, checks the network and starts a ZhidemaiProductLoadTask thread, whose
 * results return through ZhidemaiProductHandler. ProductScrollListener shows the top button when
 * the list moves above the row where scrolling last stopped, and shows a toast once when the last
 * row is reached. Touches on the activity go to a GestureDetector.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galvelor.fashionablegirl.adapter.ProductDetailAdapter;
import com.galvelor.fashionablegirl.model.CollectItem;
import com.galvelor.fashionablegirl.data.ApiDataLoader;
import com.galvelor.fashionablegirl.gesture.GestureListener;
import com.galvelor.fashionablegirl.util.NetworkUtil;
import com.galvelor.fashionablegirl.util.ScreenUtil;
import com.galvelor.fashionablegirl.myactivity.BasicActivity;

import java.util.List;

public class ZhidemaiProductActivity extends BasicActivity {

	private ImageView backButton = null;
	private ImageView topButton = null;
	private TextView titleText = null;
	ListView listView = null;
	List<CollectItem> items = null;
	ProductDetailAdapter adapter = null;
	/**
	 * The data loader is shared with the load task, which reads it through this package-visible
	 * field.
	 */
	ApiDataLoader loader = new ApiDataLoader();

	RelativeLayout loadingLayout = null;

	private int itemSize = 170;
	LinearLayout.LayoutParams layoutParams = null;
	/**
	 * URL from the intent's more extra, read by the load task through this package-visible field.
	 */
	String moreUrl = null;
	private String type = null;
	/**
	 * First visible row recorded when scrolling last came to rest; it starts at 0.
	 */
	int scrollPosition = 0;
	/**
	 * This becomes false after the end-of-list toast and is never reset, so the toast appears once
	 * per screen.
	 */
	Boolean hasMore = true;
	private GestureDetector gestureDetector;

	Handler handler = new ZhidemaiProductHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This shares its layout with ZhideimaiActivity, so the same view ids are looked up here.
		setContentView(R.layout.activity_zhideimai);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		// bindViews must come before readIntent, because readIntent writes the type into
		// titleText.
		bindViews();
		readIntent();
		loadData();
		bindClicks();
	}

	private void bindClicks() {
		backButton.setOnClickListener(new ZhidemaiProductCloseListener(this));
		topButton.setOnClickListener(new ZhidemaiProductScrollTopListener(this));
	}

	private void readIntent() {
		Intent intent = getIntent();
		moreUrl = intent.getStringExtra("more");
		type = intent.getStringExtra("type");
		// Whatever the type extra holds becomes the title, unchanged.
		titleText.setText(type);
	}

	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.back);
		listView = (ListView) findViewById(R.id.lv);
		titleText = (TextView) findViewById(R.id.title);
		loadingLayout = (RelativeLayout) findViewById(R.id.relativeLayoutPB);
		topButton = (ImageView) findViewById(R.id.top);
		gestureDetector = new GestureDetector(this, new GestureListener(this));
		itemSize = ScreenUtil.getItemWidth();
		// Square cells sized from ScreenUtil.getItemWidth(), replacing the 170 default.
		layoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
	}

	protected void loadData() {
		// The loading layout is made visible before the load thread starts; hiding it is left to
		// the result path.
		loadingLayout.setVisibility(View.VISIBLE);
		NetworkUtil.checkNetwork(this);
		new Thread(new ZhidemaiProductLoadTask(this)).start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every activity-level touch goes to the GestureDetector, and its result decides whether
		// the event is consumed.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("值得买商品界面");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("值得买商品界面");
	}

	final class ProductScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// The first visible row where scrolling stops is recorded as the reference for
			// onScroll.
			if (scrollState == SCROLL_STATE_IDLE) {
				scrollPosition = listView.getFirstVisiblePosition();
				if (scrollPosition == 0) {
					topButton.setVisibility(View.GONE);
				}
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			int lastVisiblePosition = listView.getLastVisiblePosition();
			if (hasMore) {
				// This is true when the last row is on screen, e.g. last visible position 29 with
				// 30 items; clearing hasMore stops the toast from repeating.
				if (lastVisiblePosition + 1 == totalItemCount) {
					hasMore = false;
					Toast.makeText(ZhidemaiProductActivity.this, "没有更多数据了……", Toast.LENGTH_SHORT).show();
				}
			}
			// Compared with the resting row, a larger first position hides the button and a
			// smaller one shows it. E.g. with a rest at 12, scrolling back to 4 shows it; an equal
			// position changes nothing.
			if (listView.getFirstVisiblePosition() - scrollPosition > 0) {
				topButton.setVisibility(View.GONE);
			} else if (listView.getFirstVisiblePosition() - scrollPosition < 0) {
				topButton.setVisibility(View.VISIBLE);
			}
		}
	}

}
