/*
 * Shows the product list for one match item. A header view holding the item's picture is added to
 * the ListView, and the picture URL, content id and counters come from intent extras. The header
 * picture is loaded scaled to nearly the screen width. loadDetails then shows the loading layout,
 * builds requestUrl from content_id and starts a worker thread. The runnable, close listener and
 * handler each receive this activity.
 */
package com.galvelor.fashionablegirl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvelor.fashionablegirl.adapter.ProductListAdapter;
import com.galvelor.fashionablegirl.data.ApiDataLoader;
import com.galvelor.fashionablegirl.data.ImageLoader;
import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.ScreenUtil;
import com.galvelor.fashionablegirl.model.ProductDetail;

import java.util.List;

public class Match_Style_CatActivity extends Activity {
	private ImageView backButton;
	private ImageView coverView;
	private TextView titleView;
	RelativeLayout loadingLayout;

	private Bitmap bitmap;
	private ImageView headerImage;
	private View headerView;
	ListView listView;
	ProductListAdapter adapter = null;
	private ImageLoader imageLoader;
	ApiDataLoader helper = new ApiDataLoader();
	private LinearLayout headerLayout;
	LinearLayout.LayoutParams headerParams = null;
	private LinearLayout.LayoutParams imageParams;

	private String picUrl;
	private String contentId;
	private String loveCount;
	private String countNum;
	String requestUrl = null;
	private String extraText;
	List<ProductDetail> items;

	Handler handler = new MatchStyleCatHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baokuandetails);
		bindViews();
		// readIntent draws into headerImage, so it needs bindViews first. loadDetails puts
		// contentId into the URL, so it needs readIntent first.
		readIntent();
		loadDetails();
		bindListeners();
	}

	private void bindViews() {
		titleView = (TextView) this.findViewById(R.id.title);
		backButton = (ImageView) this.findViewById(R.id.back);
		listView = (ListView) this.findViewById(R.id.lv);
		loadingLayout = (RelativeLayout) findViewById(R.id.relativeLayoutPB);
		// The height is 16/72 of the screen width, so a 720 px screen gives 160 px.
		headerParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ScreenUtil.getScreenWidth() * 16 / 72);
		headerView = getLayoutInflater().inflate(R.layout.baokuandetails_header,
				null);
		// Older ListView versions accept headers only before an adapter is set, so the header is
		// added in onCreate ahead of the load.
		listView.addHeaderView(headerView);
		headerLayout = (LinearLayout) headerView.findViewById(R.id.ll);
		headerImage = (ImageView) headerView.findViewById(R.id.iv);
	}

	private void readIntent() {
		Intent intent = this.getIntent();
		this.picUrl = intent.getStringExtra("pic_url");
		this.contentId = intent.getStringExtra("content_id");
		this.loveCount = intent.getStringExtra("love");
		this.countNum = intent.getStringExtra("count_num");
		this.imageLoader = new ImageLoader(getApplicationContext());
		// Subtracts 16/320 of the width as a margin. With integer math a 720 px screen gives 720 -
		// 36 = 684 px.
		int imageWidth = ScreenUtil.getScreenWidth()
				- ScreenUtil.getScreenWidth() * 16 / 320;
		imageLoader.displayScaledImage(picUrl, this,
				headerImage, 330, R.drawable.stub,
				3, imageWidth);
	}

	private void loadDetails() {
		this.loadingLayout.setVisibility(View.VISIBLE);
		this.requestUrl = ApiConfig.matchDetailUrl + "content_id="
				+ this.contentId;
		new Thread(new MatchStyleCatLoadRunnable(this)).start();
	}

	private void bindListeners() {
		backButton.setOnClickListener(new MatchStyleCatCloseListener(this));
	}

}
