/*
 * Shows a multi-column pull-to-refresh list for one style category. onCreate binds the views,
 * reads the title, the category ("cun") and a flag from the intent, then starts the first page
 * load on a worker thread. loadFirstPage and refreshPage both rebuild requestUrl from category and
 * the current page field before starting their runnable. refreshPage also checks the network first
 * and does not show the loading layout. Refresh, load-more, top and back listeners plus the
 * handler each receive this activity.
 */
package com.galvelor.fashionablegirl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huewu.pla.lib.MultiColumnPullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galvelor.fashionablegirl.adapter.MatchChoiceAdapter;
import com.galvelor.fashionablegirl.data.ApiDataLoader;
import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.NetworkUtil;
import com.galvelor.fashionablegirl.model.ItemPic;

import java.util.List;

public class Match_StyleActivity extends Activity {

	private ImageView backButton;
	private TextView titleView;
	private ImageView topButton;
	MultiColumnPullToRefreshListView listView;
	View footerView;
	List<ItemPic> moreItems;
	List<ItemPic> styleItems;

	RelativeLayout loadingLayout;
	ApiDataLoader helper = new ApiDataLoader();
	MatchChoiceAdapter adapter = null;
	String requestUrl = null;
	private String title;
	private String category = null;
	private int sourceFlag = 0;
	int page = 1;
	private String pageName = "搭配分类页面";

	Handler handler = new MatchStyleHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match_style);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		bindViews();
		// Order matters: readIntent writes into titleView, so it needs bindViews first.
		// loadFirstPage puts category into the URL, so it needs readIntent first.
		readIntent();
		loadFirstPage();
		bindListeners();
	}

	private void bindViews() {
		titleView = (TextView) findViewById(R.id.title);
		backButton = (ImageView) findViewById(R.id.back);
		listView = (MultiColumnPullToRefreshListView) findViewById(R.id.mclv);
		loadingLayout = (RelativeLayout) findViewById(R.id.relativeLayoutPB);
		topButton = (ImageView) findViewById(R.id.top);
		footerView = getLayoutInflater().inflate(R.layout.footer, null);
		// The footer is inflated with no parent and attached once here, ahead of any data load.
		listView.addFooterView(this.footerView);
	}

	private void readIntent() {
		Intent intent = this.getIntent();
		this.title = intent.getStringExtra("title");
		this.category = intent.getStringExtra("cun");
		// Defaults to 0 when the extra is missing.
		this.sourceFlag = intent.getIntExtra("flag", 0);
		titleView.setText(title);
	}

	final void loadFirstPage() {
		this.loadingLayout.setVisibility(View.VISIBLE);
		// For category "5" on page 1 this yields matchStyleUrl + "cun=5&page=1". A missing
		// category becomes the text "null". The base URL must end where a parameter can follow.
		this.requestUrl = ApiConfig.matchStyleUrl + "cun=" + this.category + "&page="
				+ this.page;
		new Thread(new MatchStyleLoadRunnable(this)).start();
	}

	final void refreshPage() {
		requestUrl = ApiConfig.matchStyleUrl + "cun=" + this.category + "&page="
				+ this.page;
		// The network check runs before the worker starts; the request is started either way in
		// this method.
		NetworkUtil.checkNetwork(this);
		new Thread(new MatchStyleMoreRunnable(this)).start();
	}

	private void bindListeners() {
		listView.setOnRefreshListener(new MatchStyleRefreshListener(this));
		// 加载更多
		listView.setOnLoadMoreListener(new MatchStyleLoadMoreListener(this));

		topButton.setOnClickListener(new MatchStyleShowAdapterListener(this));

		backButton.setOnClickListener(new MatchStyleCloseListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// The page name "搭配分类页面" pairs with onPageEnd in onPause.
		MobclickAgent.onPageStart(pageName);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd(pageName);
	}
}
