/*
 * Screen listing products in a ListView, filled by a ZhideimaiLoadTask thread that reports through
 * ZhideimaiHandler. Creation binds the views, shows the loading layout, checks the network and
 * starts the load, then wires the back and scroll-to-top buttons. ZhideimaiScrollListener shows
 * the top button only when the list moves above the row where scrolling last stopped. It also
 * shows a toast the first time the last row comes into view. Touches on the activity go to a
 * GestureDetector.
 */
package com.galvelor.fashionablegirl;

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
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galvelor.fashionablegirl.adapter.ProductListAdapter3;
import com.galvelor.fashionablegirl.model.CollectItem;
import com.galvelor.fashionablegirl.data.ApiDataLoader;
import com.galvelor.fashionablegirl.gesture.GestureListener;
import com.galvelor.fashionablegirl.util.NetworkUtil;
import com.galvelor.fashionablegirl.util.ScreenUtil;
import com.galvelor.fashionablegirl.myactivity.BasicActivity;

import java.util.List;

public class ZhideimaiActivity extends BasicActivity {

	private ImageView backButton = null;
	private ImageView topButton = null;
	ListView listView = null;
	List<CollectItem> items = null;
	ProductListAdapter3 adapter = null;
	/**
	 * The data loader is shared with the load task, which reads it through this package-visible
	 * field.
	 */
	ApiDataLoader loader = new ApiDataLoader();

	RelativeLayout loadingLayout = null;

	/**
	 * The starting value of 170 is always replaced in bindViews by ScreenUtil's item width.
	 */
	private int itemWidth = 170;
	LinearLayout.LayoutParams layoutParams = null;
	/**
	 * First visible row recorded when scrolling last came to rest; it starts at 0, the top.
	 */
	int scrollPosition = 0;
	/**
	 * This stays true until the end-of-list toast has been shown once; nothing shown sets it back.
	 */
	Boolean hasMore = true;
	private GestureDetector gestureDetector;

	Handler handler = new ZhideimaiHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhideimai);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		bindViews();
		loadData();
		bindClicks();
	}

	private void bindClicks() {
		backButton.setOnClickListener(new ZhideimaiCloseListener(this));
		topButton.setOnClickListener(new ZhideimaiScrollTopListener(this));
	}

	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.back);
		listView = (ListView) findViewById(R.id.lv);
		loadingLayout = (RelativeLayout) findViewById(R.id.relativeLayoutPB);
		topButton = (ImageView) findViewById(R.id.top);
		gestureDetector = new GestureDetector(this, new GestureListener(this));
		itemWidth = ScreenUtil.getItemWidth();
		// Cells are two thirds as tall as they are wide, using integer division: a width of 180
		// gives 180 by 120, and a width of 100 gives 100 by 66.
		layoutParams = new LinearLayout.LayoutParams(itemWidth, 2 * itemWidth / 3);
	}

	protected void loadData() {
		// The loading layout is made visible before the thread starts; hiding it again is left to
		// the load result path.
		loadingLayout.setVisibility(View.VISIBLE);
		NetworkUtil.checkNetwork(this);
		new Thread(new ZhideimaiLoadTask(this)).start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every activity-level touch goes to the GestureDetector, and its result decides whether
		// the event counts as handled.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("值得买界面");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("值得买界面");
	}

	final class ZhideimaiScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// The first visible row where scrolling stops becomes the reference that onScroll
			// compares against.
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
				// This fires when the last row is visible, e.g. last visible position 19 with 20
				// items. hasMore then becomes false, so the toast appears only once.
				if (lastVisiblePosition + 1 == totalItemCount) {
					hasMore = false;
					Toast.makeText(ZhideimaiActivity.this, "没有更多数据了……", Toast.LENGTH_SHORT).show();
				}
			}
			// Compared with the resting row, a larger first position hides the button and a
			// smaller one shows it. E.g. with a rest at 10, scrolling to 7 shows it; an equal
			// position leaves it as it is.
			if (listView.getFirstVisiblePosition() - scrollPosition > 0) {
				topButton.setVisibility(View.GONE);
			} else if (listView.getFirstVisiblePosition() - scrollPosition < 0) {
				topButton.setVisibility(View.VISIBLE);
			}
		}
	}

}
