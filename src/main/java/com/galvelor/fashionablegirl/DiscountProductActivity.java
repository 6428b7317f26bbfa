/*
 * Shows a paged grid of discount products for the store and category passed in the launching
 * intent. Whether suid is present decides which URL form is used. loadData loads the first page on
 * a background thread. InfiniteScrollListener requests further pages when the list reaches its
 * last row. The load tasks can reach package-visible fields such as url, page, totalPages,
 * loading, items, adapter, footerView and handler. The listener clears loading before each
 * request, so another request starts only after something sets it back to true.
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
import com.galvelor.fashionablegirl.adapter.ContentGridAdapter;
import com.galvelor.fashionablegirl.data.ApiDataLoader;
import com.galvelor.fashionablegirl.gesture.GestureListener;
import com.galvelor.fashionablegirl.model.Category;
import com.galvelor.fashionablegirl.model.CollectItem;
import com.galvelor.fashionablegirl.myactivity.BasicActivity;
import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.NetworkUtil;
import com.galvelor.fashionablegirl.util.ScreenUtil;

import java.util.List;

public class DiscountProductActivity extends BasicActivity {
	private GestureDetector gestureDetector;
	private ImageView backButton=null;
	ListView listView=null;
	private TextView titleView=null;
	
	private String suid=null,scid=null;
	private String title=null;
	Category storeItem=null;
	Category moreItem=null;
	List<CollectItem> items=null;
	ApiDataLoader loader=new ApiDataLoader();
	
	String url=null;
	ContentGridAdapter adapter=null;
	
	RelativeLayout loadingLayout=null;
	View footerView=null;
	/**
	 * totalPages starts at 0, so page <= totalPages stays false until a load sets totalPages.
	 * Reaching the bottom before then takes the end-of-list branch.
	 */
	int page=1,totalPages=0;
	private Boolean noMoreShown=false;
	
	int mode=0;//0表示使用suid和scid的接口
			//1表示只使用scid的接口
	
	private int itemSize=170;
	LinearLayout.LayoutParams itemParams=null;
	/**
	 * Starts true, so the first scroll to the bottom may start a more-load.
	 */
	boolean loading=true;
	
	
	Handler handler=new DiscountProductHandler(
			DiscountProductActivity.this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discount_product);
		
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		initViews();
		//1、接收传递过来的值：suid、scid和title,然后把title显示到标题栏
		readIntent();
		
		//2、加载数据
		loadData();
		
		bindListeners();
		
	}
	private void readIntent(){
		Intent intent =getIntent();
		suid=intent.getStringExtra("suid");
		scid=intent.getStringExtra("scid");
		title=intent.getStringExtra("title");
		
		titleView.setText(title);
		// A null or empty suid selects mode 1. Example: suid "" and scid "7" give
		// DISCOUNT_SCID_URL followed by "7&page=1". Otherwise the product URL carries both ids.
		if(suid==null ||suid.length()==0){
			//suid为空，只使用scid
			url=ApiConfig.DISCOUNT_SCID_URL+scid+"&page="+page;
			mode=1;
		}else{//suid不为空，加载相关的商品
			url=ApiConfig.DISCOUNT_PRODUCT_URL+"suid="+suid+"&scid="+scid+"&page="+page;
			mode=0;
		}
		// Attached here rather than in bindListeners. It reads mode, suid and scid, which are set
		// just above.
		listView.setOnScrollListener(new InfiniteScrollListener());
	}
	private void initViews(){
		backButton=(ImageView)findViewById(R.id.back);
		listView=(ListView)findViewById(R.id.lv);
		titleView=(TextView)findViewById(R.id.tv);
		footerView=getLayoutInflater().inflate(
				R.layout.footer, null);
		loadingLayout=(RelativeLayout)findViewById(R.id.relativeLayoutPB);
		gestureDetector=new GestureDetector(this, 
				new GestureListener(this));
		// Each grid item is a square of half the screen width.
		itemSize=ScreenUtil.getScreenWidth()/2;
		itemParams=new LinearLayout.LayoutParams(
				itemSize, itemSize);
	}
	/**
	 * 与手势捕捉相关
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
	
	private void bindListeners(){
		backButton.setOnClickListener(new DiscountProductCloseListener(
				DiscountProductActivity.this));
		// Giving the loading overlay its own click listener makes it consume taps, so they do not
		// reach the list underneath.
		loadingLayout.setOnClickListener(new DiscountToastListener(
				DiscountProductActivity.this));
		
	}
	protected void loadData(){
		loadingLayout.setVisibility(View.VISIBLE);
		// The network check runs on the UI thread first, but its result is ignored and the load
		// thread starts anyway.
		NetworkUtil.checkNetwork(DiscountProductActivity.this);
		new Thread(new DiscountLoadTask(
				DiscountProductActivity.this)).start();
	}
	@Override
	public void showNoDataToast() {
		Toast.makeText(this, "没有数据，请重试！", Toast.LENGTH_SHORT)
				.show();
	}
	
	@Override
	public void onResume(){
		super.onResume();
		MobclickAgent.onPageStart("折扣详情界面");
	}
	@Override
	public void onPause(){
		super.onPause();
		MobclickAgent.onPageEnd("折扣详情界面");
	}
	
	final class InfiniteScrollListener implements AbsListView.OnScrollListener {
		/**
		 * Lets code holding this listener reach the outer activity, since the more-load task is
		 * given the listener and not the activity.
		 */
		final DiscountProductActivity activity = DiscountProductActivity.this;

		private InfiniteScrollListener() {}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			
			//如果有数据且滚动到底部，加载数据
			if((listView.getLastVisiblePosition()+1)==totalItemCount
					&&totalItemCount>0){
				
				if(page<=totalPages){//没有加载完全
					if(loading){
						// Cleared before the thread starts, so repeated onScroll calls during the
						// same fling do not start more loads.
						loading=false;
						// The footer is added here rather than in initViews, so it appears only
						// once a more-load begins.
						listView.addFooterView(footerView);
						if(mode==0){
							url=ApiConfig.DISCOUNT_PRODUCT_URL+"suid="+suid
									+"&scid="+scid+"&page="+page;
						}else{//mode==1
							url=ApiConfig.DISCOUNT_SCID_URL+scid+"&page="+page;
						}
						
						NetworkUtil
								.checkNetwork(DiscountProductActivity.this);
						// Here `this` is the listener, not the activity. DiscountMoreLoadTask
						// reaches the activity through the listener's activity field.
						new Thread(new DiscountMoreLoadTask(
								this)).start();
					}
				}else{//加载完毕
					// noMoreShown limits the end-of-list toast to one showing for the life of this
					// activity, however often the bottom is reached afterwards.
					if(!noMoreShown){//还没有显示过，则显示
						Toast.makeText(DiscountProductActivity.this, "亲！没有更多内容了！", Toast.LENGTH_LONG).show();
						}
						noMoreShown=true;
				}
			}
			
		}
		
	}
	
}
