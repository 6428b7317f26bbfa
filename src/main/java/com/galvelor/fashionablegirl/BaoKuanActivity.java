/*
 * Pages through items in a multi-column pull-to-refresh list. Each load builds requestUrl from the
 * current page number and starts a background thread. The first load, a pull-to-refresh and a
 * scroll-to-end each use a different runnable class. Those runnables receive this activity, so
 * they can reach its package-visible fields, such as requestUrl, page, loader, dataList, moreList,
 * adapter and handler. loadMore issues no request once page passes 3.
 */
package com.galvelor.fashionablegirl;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.huewu.pla.lib.MultiColumnPullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galvelor.fashionablegirl.adapter.MatchChoiceAdapter;
import com.galvelor.fashionablegirl.data.ApiDataLoader;
import com.galvelor.fashionablegirl.model.ItemPic;
import com.galvelor.fashionablegirl.util.ApiConfig;

import java.util.List;

public class BaoKuanActivity extends Activity {
	
	private ImageView backButton;
	RelativeLayout loadingLayout;
	MultiColumnPullToRefreshListView listView;
	String requestUrl = null;
	private ImageView topButton;
	
	List<ItemPic> dataList = null;
	List<ItemPic> moreList = null;
	ApiDataLoader loader = new ApiDataLoader();	
	
	MatchChoiceAdapter adapter = null;
	
	View footerView;
	/**
	 * The page number appended to every request URL. It starts at 1, and refreshData resets it to
	 * 1. loadMore reads it without changing it.
	 */
	int page = 1;
	
	Handler handler = new BaoKuanHandler(BaoKuanActivity.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baokuan);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		initViews();//初始化界面
		loadData();//首次加载初始化数据
		bindListeners();//绑定事件处理
		
	}
	
	private void initViews(){
		backButton = (ImageView) findViewById(R.id.back);
		loadingLayout = (RelativeLayout)findViewById(R.id.relativeLayoutPB);
		listView = (MultiColumnPullToRefreshListView) findViewById(R.id.mclv);
		
		//滚动到顶部
		
		topButton = (ImageView)findViewById(R.id.top);
		
		
		// The footer is added once here. loadData and refreshData only make it visible, so it is
		// never re-added between loads.
		footerView = getLayoutInflater().inflate(R.layout.footer, null);
		listView.addFooterView(footerView);
	}
	
	private void loadData(){
		// Example: with page 1 the URL is BAOKUAN_URL followed by "page=1". BAOKUAN_URL therefore
		// has to carry its own query prefix.
		requestUrl = ApiConfig.BAOKUAN_URL + "page="+ page;
		loadingLayout.setVisibility(View.VISIBLE);
		footerView.setVisibility(View.VISIBLE);
		new Thread(new BaoKuanLoadRunnable(BaoKuanActivity.this)).start();		
	}
	
	/**
	 * Resets to the first page and shows the loading overlay and the footer before starting a
	 * fresh load on another thread.
	 */
	final void refreshData(){
		page = 1;
		requestUrl = ApiConfig.BAOKUAN_URL + "page="+ page;
		loadingLayout.setVisibility(View.VISIBLE);
		footerView.setVisibility(View.VISIBLE);
		new Thread(new BaoKuanLoadTask(BaoKuanActivity.this)).start();
	}
	
	final void loadMore(){
		// Only pages 1 to 3 are requested. At page 4 or later the user gets an end-of-list toast
		// and no thread starts. Unlike loadData, this path leaves the loading overlay and footer
		// visibility as they are.
		if(page <=3){
			requestUrl = ApiConfig.BAOKUAN_URL + "page="+ page;
			new Thread(new BaoKuanMoreRunnable(BaoKuanActivity.this)).start();
		}else{
			Toast.makeText(getApplicationContext(), "亲！我们已经到底了...", Toast.LENGTH_LONG).show();
		}
	}
	
	private void bindListeners(){
		backButton.setOnClickListener(new BaoKuanCloseListener(BaoKuanActivity.this));
		listView.setOnRefreshListener(new BaoKuanRefreshListener(BaoKuanActivity.this));
		listView.setOnLoadMoreListener(new BaoKuanLoadMoreListener(BaoKuanActivity.this));
		topButton.setOnClickListener(new BaoKuanShowListListener(BaoKuanActivity.this));
	}
	@Override
	protected void onResume(){
		super.onResume();
		// Reports both the activity session and the named page. onPause mirrors these calls with
		// the same page name.
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("爆款上市界面");
	}
	@Override
	protected void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("爆款上市界面");
	}
}
