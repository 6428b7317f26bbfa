/*
 * Runs a search screen with three swipeable list pages under three tab labels, plus a separate
 * list for search results. onCreate builds the views, starts a background thread for the hot
 * lists, fills the third page from stored history, then wires the listeners, and each listener
 * object is given this activity. Tab clicks and page swipes both end in selectTab, which restyles
 * the labels and hides the result list. Each search runs on a new thread that carries its keyword,
 * while a Handler built with this activity is kept in a field.
 */
package com.galvelor.fashionablegirl;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galvelor.fashionablegirl.adapter.SearchResultAdapter;
import com.galvelor.fashionablegirl.adapter.ShoppingVpAdapter;
import com.galvelor.fashionablegirl.db.CollectDao;
import com.galvelor.fashionablegirl.data.ApiDataLoader;
import com.galvelor.fashionablegirl.model.CategoryItem;
import com.galvelor.fashionablegirl.myactivity.BasicActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BasicActivity {
	private ImageView backIcon = null;
	EditText searchInput = null;
	private Button searchButton = null;
	
	private TextView tabTitle0 = null;
	private TextView tabTitle1 = null;
	private TextView tabTitle2 = null;
	private TextView[] tabTitles = new TextView[3];
	
	ApiDataLoader dataRepository = new ApiDataLoader();
	/**
	 * A list of lists; loadHistory reads only the one at index 0.
	 */
	List<List<CategoryItem>> hotLists = null;
	List<CategoryItem> historyItems = null;
	List<CategoryItem> resultItems = null;
	
	ListView firstList = null;
	ListView secondList = null;
	private ListView thirdList = null;
	ListView searchResultList = null;
	
	private View page0View = null;
	private View page1View = null;
	private View page2View = null;
	
	ViewPager viewPager = null;
	
	SearchResultAdapter searchAdapter = null;
	
	/**
	 * Built during construction, before onCreate runs, with a reference to this activity.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new SearchResultHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		//设置推送
	    PushAgent.getInstance(getApplicationContext()).onAppStart();
		
		// Must run before the other steps: loadHistory sets an adapter on thirdList, and
		// bindListeners attaches to every view found here.
		initViews();
		// The hot-list load starts on its own thread before loadHistory runs, so hotLists may
		// still be null when loadHistory checks it.
		startLoading();
		loadHistory();
		bindListeners();
	}
	
	private void bindListeners(){		
		searchButton.setOnClickListener(new SearchSubmitClick(this));
		
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		
		tabTitle0.setOnClickListener(new SearchTabZeroClick(this));
		tabTitle1.setOnClickListener(new SearchTabOneClick(this));
		tabTitle2.setOnClickListener(new SearchTabTwoClick(this));
				
		firstList.setOnItemClickListener(new SearchTodayItemClick(this));		
		secondList.setOnItemClickListener(new SearchWeekItemClick(this));		
		thirdList.setOnItemClickListener(new SearchHistoryItemClick(this));		
		searchResultList.setOnItemClickListener(new SearchResultItemClick(this));
		
		backIcon.setOnClickListener(new SearchCloseClick(this));
	}	

	//初始化组件
	private void initViews() {
		viewPager = (ViewPager)findViewById(R.id.vPager);

		LayoutInflater inflater = getLayoutInflater();
		page0View = inflater.inflate(R.layout.search_vp_item, null);
		// All three pages inflate the same layout, so each ListView is looked up inside its own
		// page view rather than through the activity. This gives three distinct lists that share
		// one id.
		firstList = (ListView)page0View.findViewById(R.id.lv);
		page1View = inflater.inflate(R.layout.search_vp_item, null);
		secondList = (ListView)page1View.findViewById(R.id.lv);
		page2View = inflater.inflate(R.layout.search_vp_item, null);
		thirdList = (ListView)page2View.findViewById(R.id.lv);
		
		List<View> pageViews = new ArrayList<View>();
		pageViews.add(page0View);
		pageViews.add(page1View);
		pageViews.add(page2View);
		
		ShoppingVpAdapter adapter = new ShoppingVpAdapter(pageViews);
		
		viewPager.setAdapter(adapter);
		// The current page is set before the listener is attached, so the first tab styling comes
		// from the selectTab call at the end of this method.
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());	
	
		tabTitle0 = (TextView)findViewById(R.id.title0);
		tabTitle1 = (TextView)findViewById(R.id.title1);
		tabTitle2 = (TextView)findViewById(R.id.title2);
	
		
		tabTitles[0] = tabTitle0;
		tabTitles[1] = tabTitle1;
		tabTitles[2] = tabTitle2;
		
		backIcon = (ImageView)findViewById(R.id.back);
		searchResultList = (ListView)findViewById(R.id.lv_search);
		
		searchInput = (EditText)findViewById(R.id.et);
		searchButton = (Button)findViewById(R.id.bu);
		
		// Runs last because it touches tabTitles and searchResultList, which are both assigned
		// just above. It also logs a "search" event for index 0.
		selectTab(0);
	}
	
	//加载历史搜索词条
	private void loadHistory(){
		List<CategoryItem> searchHistory = new CollectDao(this).queryAll();
		
		// A fresh list on each call, so historyItems is never null after this, even when there is
		// no stored history.
		this.historyItems = new ArrayList<CategoryItem>();
		
		if(searchHistory == null || searchHistory.size() == 0){
		}
		else{
			// Copies in reverse order: a query result of [a, b, c] gives historyItems [c, b, a].
			int count = searchHistory.size();
			for(int i=0;i<count;i++){
				CategoryItem item = searchHistory.get(count-i-1);
				this.historyItems.add(item);
			}
		}

		if(this.historyItems.size() != 0){
			searchAdapter = new SearchResultAdapter(this, this.historyItems);
			this.thirdList.setAdapter(this.searchAdapter);
		}
		else{
			// With no history, the first hot list is shown instead, but only if hotLists is
			// already set; otherwise thirdList is left without an adapter. get(0) assumes at least
			// one list exists.
			if(this.hotLists != null){
				// thirdList's click handler reads historyItems, so it must hold the rows shown.
				this.historyItems = this.hotLists.get(0);
				searchAdapter = new SearchResultAdapter(this, this.hotLists.get(0));
				this.thirdList.setAdapter(this.searchAdapter);
			}
		}
	}
	
	private void startLoading(){
		new Thread(new SearchHotLoadTask(this)).start();
	}

	//开始搜索
	final void startSearch(String keyword){
		// Each call starts a separate thread that carries the keyword.
		new Thread(new SearchQueryTask(this, keyword)).start();
	} 
	
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {			
		}

		@Override
		public void onPageSelected(int arg0) {			
			selectTab(arg0);
		}
    }
    
    //选择搜索标签页
    void selectTab(int index){
    	MobclickAgent.onEvent(this,"search",String.valueOf(index));
    	// Only indexes 0–2 match a label. Any other index greys all three labels and leaves the
    	// result list's visibility unchanged.
    	for(int i = 0; i < 3; i++){
    		if(i == index){
    			// Selecting any valid tab hides the result list so that the paged lists show. The
    			// chosen label turns white at size 16; the others turn grey at size 12.
    			searchResultList.setVisibility(View.GONE);
    			tabTitles[i].setTextColor(Color.parseColor("#ffffff"));
    			tabTitles[i].setTextSize(16);
    		}
    		else{
    			tabTitles[i].setTextColor(Color.parseColor("#939393"));
    			tabTitles[i].setTextSize(12);
    		}
    	}
    }

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause, so the analytics page span covers the time this screen
		// is in the foreground.
		MobclickAgent.onPageStart("搜索界面"); // 统计页面		
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("搜索界面");
	}

	
}
