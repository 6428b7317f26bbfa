/*
 * Shows one category's product list, with a banner pager as the list header for category 0.
 * loadBanners and loadProducts start plain threads whose results come back as messages to
 * NineOneFragmentHandler, which uses the package-visible fields here. Between onStart and onStop a
 * scheduler advances currentPage every five seconds and posts 1006. The request url comes from
 * mode and categoryId, and switchCategory rebuilds it and reloads.
 */
package com.galvelor.fashionablegirl.myfragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.galvelor.fashionablegirl.R;
import com.galvelor.fashionablegirl.data.ApiDataLoader;
import com.galvelor.fashionablegirl.data.ImageLoader;
import com.galvelor.fashionablegirl.adapter.ContentGridAdapter;
import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.ChannelUtil;
import com.galvelor.fashionablegirl.util.ScreenUtil;
import com.galvelor.fashionablegirl.model.AdItem;
import com.galvelor.fashionablegirl.model.CollectItem;
import com.galvelor.fashionablegirl.myview.MyViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The three-argument constructor keeps categoryId, mode and the item size in the arguments, which
 * onCreate reads back, also when the system recreates the fragment with the no-argument one.
 */
@SuppressLint("ValidFragment")
public class NineOneFragment extends BasicFragment {

	private int categoryId=0;//类别id 
	private List<ImageView> imageViews;
	ListView listView=null;
	List<CollectItem> products=null;
	ApiDataLoader loader=new ApiDataLoader();
	String requestUrl=null;
	ContentGridAdapter adapter=null;
	/**
	 * 2 picks altListUrl; 0 picks defaultListUrl, and in switchCategory so does any mode but 2.
	 */
	private int mode=0;
	RelativeLayout progressLayout=null;
    private ImageView topButton=null;
	MyViewPager viewPager=null;
	private ScheduledExecutorService scheduler;
	int currentPage=0;
	String productUrl=null;
	private TelephonyManager telephonyManager;
	private String deviceId;
	List<AdItem>  banners=null;
	LinearLayout.LayoutParams itemLayoutParams=null;
	@SuppressLint("HandlerLeak")
	Handler handler=new NineOneFragmentHandler(this);
	/**
	 * First visible position saved when scrolling last stopped, the reference for showing or
	 * hiding the top button.
	 */
	int lastFirstVisible=0;
	Boolean hasMore=true;
	
	public NineOneFragment(){
		
	}
	
	/**
	 * Only llp's width and height go into the arguments, so a recreated fragment gets new params
	 * without llp's other settings.
	 */
	public NineOneFragment(int c_id,int mode,LinearLayout.LayoutParams llp){
		categoryId = c_id;
		this.mode=mode;
	    itemLayoutParams=llp;
		Bundle args=new Bundle();
		args.putInt("categoryId",c_id);
		args.putInt("mode",mode);
		args.putInt("width",llp.width);
		args.putInt("height",llp.height);
		setArguments(args);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing keys read as 0; a null bundle leaves category 0, mode 0 and null item params.
		Bundle args=getArguments();
		if(args!=null){
			categoryId=args.getInt("categoryId");
			mode=args.getInt("mode");
			itemLayoutParams=new LinearLayout.LayoutParams(args.getInt("width"),args.getInt("height"));
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v=inflater.inflate(R.layout.fragment_nine_one, null);
		listView=(ListView) v.findViewById(R.id.lv);
		progressLayout=(RelativeLayout) v.findViewById(R.id.relativeLayoutPB);
	    topButton=(ImageView) v.findViewById(R.id.top);
	    //如果是默认类别，加头部轮播图
	    if(categoryId==0){
	    	// Banner height is 3/8 of the screen width, e.g. a width of 1080 gives 405 pixels.
	    	int vpHeight=3*ScreenUtil.getScreenWidth()/8;
	    	AbsListView.LayoutParams params=new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, vpHeight);
		    viewPager=new MyViewPager(getActivity());
		    viewPager.setPadding(0, 0, 0, 5);
		    viewPager.setLayoutParams(params);
		    listView.addHeaderView(viewPager);
		    telephonyManager=(TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		    // deviceId is set only here, for category 0, so loadProducts, which puts it into
		    // productUrl, must run after this.
		    deviceId=ChannelUtil.getOid(getActivity());
	    }
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		//设置数据的请求地址
		switch(mode){
		// A mode other than 2 or 0 leaves requestUrl unchanged, which is null on the first run.
		case 2:
			requestUrl=ApiConfig.altListUrl+categoryId;
			break;
		case 0:
			requestUrl=ApiConfig.defaultListUrl+categoryId;
		}
		loadBanners();
		if(categoryId==0){
			loadProducts();
		}
		bindListeners();//绑定监听器
		super.onActivityCreated(savedInstanceState);
	}
	
	/*
	 * 切换类别
	 */
	public void switchCategory(int catId){
		categoryId=catId;
		// Keeps the arguments in step so that a recreated fragment restores the new category.
		if(getArguments()!=null) getArguments().putInt("categoryId",catId);
		requestUrl=(mode==2?ApiConfig.altListUrl:ApiConfig.defaultListUrl)+catId;
		loadBanners();
	}
	
	/*
	 * 监听器
	 */
	private void bindListeners(){
		   topButton.setOnClickListener(new NineOneScrollToTopListener(this));
		   // viewPager exists only for category 0, hence the guard.
		   if(categoryId==0){
			   viewPager.setOnSingleTouchListener(new NineOneBannerClickListener(this));
		   }
	}
	
	/*
	 * 显示进度并在后台加载数据
	 */
	protected void loadBanners() {
		progressLayout.setVisibility(View.VISIBLE);
		new Thread(new NineOneLoadListTask(this)).start();
	}
	
	/*
	 * 轮播banner
	 */
	protected void setupBanners() {
		// Builds one ImageView per banner, so banners must be set first; AutoScrollTask and the
		// pager adapter both read the new imageViews.
		ImageLoader imageLoader=new ImageLoader(getActivity());
		imageViews=new ArrayList<ImageView>();
		for (int i=0;i<banners.size();i++) {
			ImageView imageView=new ImageView(getActivity());
		    imageLoader.displayImage(banners.get(i).getImageUrl(), getActivity(), imageView, 400, R.drawable.tab_bg);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageViews.add(imageView);
		}
		// 设置Adapter
		viewPager.setAdapter(new ImagePagerAdapter());
		// 设置一个监听器，当ViewPager中的页面改变时调用
		viewPager.setOnPageChangeListener(new NineOnePageChangeListener(this));
	}
	
	/**
	 * Each prebuilt view is its own key, so isViewFromObject compares by identity; getCount uses
	 * banners, which setupBanners matches in size to imageViews.
	 */
	private class ImagePagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return banners.size();
		}
		@Override   
		public Object instantiateItem(View container, int position) {
			((MyViewPager) container).addView(imageViews.get(position));
			return imageViews.get(position);
		}
		@Override
		public void destroyItem(View container, int position, Object object) {
			((MyViewPager)container).removeView((View)object);
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
	
	/**
	 * Runs on the scheduler thread, so it touches no view and leaves the page change to the
	 * handler via 1006.
	 */
	private class AutoScrollTask implements Runnable {
		@Override
		public void run() {
			// No banners (yet, for this category, or an empty list): skip the tick, an exception would end them all.
			if (imageViews == null || imageViews.isEmpty()) return;
			synchronized (viewPager) {
				// The page index wraps to 0 after the last page, e.g. with 4 images 3 becomes 0.
				currentPage=(currentPage+1)%imageViews.size();
				handler.sendMessage(handler.obtainMessage(1006));
			}
		}
	}
	
	/*
	 * 开始轮播
	 */
	@Override
	public void onStart() {
		super.onStart();
		// Creates a fresh executor per start, since onStop shuts the old one down; the first tick
		// comes after 1 second, then every 5.
		scheduler= Executors.newSingleThreadScheduledExecutor();
		scheduler.scheduleAtFixedRate(new AutoScrollTask(), 1, 5,TimeUnit.SECONDS);
	}
	
	/*
	 * 结束轮播
	 */
	@Override
	public void onStop() {
		super.onStop();
		scheduler.shutdown();
	}
	

	protected void loadProducts() {
       // For example, deviceId d1 and category 0 give deviceSlidesUrl followed by d1&cid=0.
       productUrl=ApiConfig.deviceSlidesUrl+deviceId+"&cid="+categoryId;
       new Thread(new NineOneLoadSlidesTask(this)).start();
	}
	
	/*
	 * 滚动时切换置顶按钮，并提示没有更多数据
	 */
	final class ProductScrollListener implements AbsListView.OnScrollListener{
		/**
		 * When scrolling stops, saves the first visible position and hides the top button once the
		 * list is back at row 0.
		 */
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if(scrollState==SCROLL_STATE_IDLE){
				lastFirstVisible=listView.getFirstVisiblePosition();
				if(lastFirstVisible==0){
					topButton.setVisibility(View.GONE);
				}
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// lastItem equals totalItemCount once the last row is on screen, e.g. last visible
			// position 19 of 20 items gives 20; the toast then shows once.
			int lastItem = listView.getLastVisiblePosition()+1;
			if(hasMore){
				if(lastItem == totalItemCount){  
					hasMore=false;
					Toast.makeText(getActivity(), "没有更多数据了……", Toast.LENGTH_SHORT).show();
				}  
			}
			// Moving down from the saved position hides the top button, moving up shows it, and no
			// change leaves it as it is.
			if(listView.getFirstVisiblePosition()-lastFirstVisible>0){
				topButton.setVisibility(View.GONE);
			}else if(listView.getFirstVisiblePosition()-lastFirstVisible<0){
				topButton.setVisibility(View.VISIBLE);
			}
		}
	}

}
