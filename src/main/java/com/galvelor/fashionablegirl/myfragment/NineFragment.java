/*
 * Builds a list screen whose header holds an auto-scrolling ad pager and five text entries, plus a
 * scroll-to-top image. onCreateView finds the views, sizes the header from the screen width and
 * reads bannerList. onActivityCreated starts four background loads, each on its own thread with
 * this fragment (list data, category items, extra ads, top banner), then binds click listeners.
 * Those tasks, NineFragmentHandler and the listeners use the package-private fields. Between
 * onStart and onStop a single-thread scheduler advances bannerIndex every five seconds and sends
 * the handler message 1006.
 */
package com.galvelor.fashionablegirl.myfragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvelor.fashionablegirl.R;
import com.galvelor.fashionablegirl.adapter.ContentGridAdapter;
import com.galvelor.fashionablegirl.data.ApiDataLoader;
import com.galvelor.fashionablegirl.data.ImageLoader;
import com.galvelor.fashionablegirl.data.ProductRepository;
import com.galvelor.fashionablegirl.helper.ResponseParser;
import com.galvelor.fashionablegirl.model.AdItem;
import com.galvelor.fashionablegirl.model.CategoryItem;
import com.galvelor.fashionablegirl.model.CollectItem;
import com.galvelor.fashionablegirl.model.ProductDetail2;
import com.galvelor.fashionablegirl.myview.MyViewPager;
import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.ChannelUtil;
import com.galvelor.fashionablegirl.util.NetworkUtil;
import com.galvelor.fashionablegirl.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@SuppressLint("ValidFragment")
public class NineFragment extends BasicFragment {
	/**
	 * Stays 0 until setCategoryId changes it; it is used in both cacheKey and the slides URL.
	 */
	int categoryId = 0;
	
	ListView listView = null;
	List<CollectItem> dataList = null;
	ApiDataLoader loader = new ApiDataLoader();
	String cacheKey = null;
	ContentGridAdapter adapter = null;
	
	/**
	 * Read synchronously in onCreateView to fill bannerList, unlike the other loads, which run on
	 * threads.
	 */
	private ProductRepository helper = new ProductRepository();
	List<CategoryItem> bannerList = null;
	
	RelativeLayout loadingLayout = null;
	
	private ImageView topImage=null;
	
	MyViewPager adPager=null;
	private LinearLayout adLayout=null;
	private TextView adText0=null;
	private TextView adText1=null;
	TextView adText2=null;
	private TextView adText3=null;
	private TextView adText4=null;
	
	/**
	 * Built by showBanners with one ImageView per ad; the pager adapter and the auto-scroll both
	 * index into it.
	 */
	private List<ImageView> imageViews;
	private ScheduledExecutorService scheduler;
	/**
	 * Written on the scheduler thread just before message 1006 is sent, and kept in
	 * 0..imageViews.size()-1 by the modulo.
	 */
	int bannerIndex = 0;
	
	String url = null;
	List<AdItem> adItems = null;
	List<AdItem> hotItems = null;
	List<AdItem> topItems = null;

    /**
     * Replaced by the real screen width in onCreateView.
     */
    private int screenWidth = 720;
    LinearLayout.LayoutParams squareParams = null;
    
    
    private View adHeaderView = null;
    Boolean refreshing = false;
    
    private ResponseParser parser = new ResponseParser();
    ProductDetail2 detail = null;
    
    
    String listUrl = null;
    private Boolean loadingMore = false;
    private Boolean loadingDone = false;
    String baseUrl = ApiConfig.BASE_URL;
    

	@SuppressLint("HandlerLeak")
	Handler handler = new NineFragmentHandler(this);

	/**
	 * The first visible position recorded when scrolling last stopped; onScroll compares against
	 * it to show or hide topImage.
	 */
	int firstVisible = 0;
	/**
	 * Cleared the first time the last row is visible, so the no-more-data toast shows at most once
	 * per fragment instance.
	 */
	Boolean hasMoreData = true;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_nine_one, null);

		listView = (ListView) v.findViewById(R.id.lv);
		loadingLayout = (RelativeLayout) v.findViewById(R.id.relativeLayoutPB);
		topImage=(ImageView) v.findViewById(R.id.top);
		// Inflated apart from the list and added as a header, so it scrolls with the list and
		// occupies position 0.
		adHeaderView = getActivity().getLayoutInflater().inflate(R.layout.nine_new_lv_heard, null);
		adLayout=(LinearLayout)adHeaderView.findViewById(R.id.ad_ll);
		adText0=(TextView)adHeaderView.findViewById(R.id.ad_tv0);
		adText1=(TextView)adHeaderView.findViewById(R.id.ad_tv1);
		adText2=(TextView)adHeaderView.findViewById(R.id.ad_tv2);
		adText3=(TextView)adHeaderView.findViewById(R.id.ad_tv3);
		adText4=(TextView)adHeaderView.findViewById(R.id.ad_tv4);
		
		screenWidth = ScreenUtil.getScreenWidth();
		// On a 720-pixel screen the pager is 720x270 (3/8), the ad block 720x400 (5/9) and the
		// squares 360x360.
		LinearLayout.LayoutParams adpagerParams = new LinearLayout.LayoutParams(screenWidth, screenWidth * 3 / 8);
		LinearLayout.LayoutParams adllParams = new LinearLayout.LayoutParams(screenWidth, screenWidth * 5 / 9);
		squareParams = new LinearLayout.LayoutParams(screenWidth / 2, screenWidth / 2);
		
		adLayout.setLayoutParams(adllParams);
		
		adPager = (MyViewPager)adHeaderView.findViewById(R.id.ad_vp);
		adPager.setPadding(0, 0, 0, 0);
		adPager.setLayoutParams(adpagerParams);		
		// Older ListView versions only accept header views added before an adapter is set, and no
		// adapter is set here.
		listView.addHeaderView(adHeaderView);

		bannerList = helper.getCategoryItems();
		
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		// Each load only starts a thread, so the listeners are bound without waiting for any data.
		loadListData();
		loadCategoryItems();
		loadAds();
		loadBanner();
		bindClickListeners();
		super.onActivityCreated(savedInstanceState);

	}
	
	
	private void loadBanner(){
		
		new Thread(new LoadTopTask(this)).start();
		

	}
	
	private void loadListData(){
		// Also called from onResume, and onResume follows onActivityCreated, so a first showing
		// starts this load twice.
		NetworkUtil.checkNetwork(getActivity());
        listUrl = ApiConfig.LIST_URL;
        new Thread(new LoadNetworkDataTask(this)).start();
		
	}

	private void loadAds() {
		new Thread(new LoadExtraTask(this)).start();
	}
	
	private void bindClickListeners() {
		topImage.setOnClickListener(new ScrollToTopListener(this));
		adPager.setOnSingleTouchListener(new BannerClickListener(this));
		adText0.setOnClickListener(new ZhideimaiClickListener(this));
		adText1.setOnClickListener(new ValueClickListener(this));
		adText3.setOnClickListener(new LoginWebClickListener(this));
		adText4.setOnClickListener(new BaoKuanClickListener(this));
	}
	
	protected void loadCategoryItems() {
		// The category URL prefix plus the id as text; category 3 gives the prefix followed by
		// "3".
		cacheKey = ApiConfig.CATEGORY_URL_PREFIX + String.valueOf(categoryId);
		// The loading overlay is shown before LoadListTask starts.
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new LoadListTask(this)).start();	
	}
	
	
	/**
	 * Needs adItems to be filled. Views are built before the adapter is set so getCount and
	 * instantiateItem find a view for every ad.
	 */
	protected void showBanners() {
		ImageLoader imageLoader = new ImageLoader(getActivity());
		imageViews = new ArrayList<ImageView>();
		// Views are added in ad order, so pager page j shows adItems entry j.
		for (int j = 0; j < adItems.size(); j++) {
			ImageView view = new ImageView(getActivity());
			
			imageLoader.loadImage(adItems.get(j).getImageUrl(), getActivity(), view, 400, R.drawable.tab_bg);
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageViews.add(view);
		}
		adPager.setAdapter(new BannerPagerAdapter());
		adPager.setOnPageChangeListener(new PageChangeListener(this));
	}
	
	
	@Override
	public void onStart() {
	super.onStart();
	// A new scheduler on each onStart, shut down in onStop, so ticks run only while the fragment
	// is started: the first after 1 second, then every 5.
	scheduler = Executors.newSingleThreadScheduledExecutor();
	scheduler.scheduleAtFixedRate(new BannerAutoScroll(), 1, 5, TimeUnit.SECONDS);
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		loadListData();
	}
	
	@Override
	public void onStop() {
	super.onStop();
	scheduler.shutdown();
	}
	
	
	private class BannerAutoScroll implements Runnable {
		@Override
		public void run() {
		synchronized (adPager) {
			// No banners yet, or none at all: skip the tick (an exception would cancel all later ticks).
			if (imageViews == null || imageViews.isEmpty()) return;
			// Wraps around; with 3 banners the index goes 0, 1, 2, 0.
			bannerIndex = (bannerIndex+1)%imageViews.size();
			handler.sendMessage(handler.obtainMessage(1006));
		}
		}

	}
	
	private class BannerPagerAdapter extends PagerAdapter{

		@Override
		public int getCount() {
			// The count comes from adItems while pages come from imageViews; showBanners builds
			// one view per ad, so the two sizes match.
			return adItems.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page object is the ImageView itself, which is why instantiateItem returns the
			// view it just added.
			return view == object;
		}
		
		  @Override
		  public Object instantiateItem(View container, int position) {
	          ((MyViewPager)container).addView(imageViews.get(position));
	          return imageViews.get(position);
	      }
	      @Override
	      public void destroyItem(View container, int position, Object object) {
	          ((MyViewPager)container).removeView((View)object);
	      }
	}
	
	
	protected void loadMore() {
		// Appends the channel from ChannelUtil and then "&cid=" plus the category, so category 5
		// ends in "&cid=5".
		url = ApiConfig.SLIDES_URL_PREFIX + ChannelUtil.getChannel(getActivity()) + "&cid=" + String.valueOf(categoryId);
		new Thread(new LoadSlidesTask(this)).start();	
	}
	
	
	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
		
		// Reloads the category at once, and that touches loadingLayout, so it must not be called
		// before onCreateView.
		loadCategoryItems();
	}
	
	
	final class ListScrollListener implements AbsListView.OnScrollListener {


		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// firstVisible is updated only when scrolling stops; at position 0, the header, the
			// scroll-to-top image is hidden.
			if (scrollState == SCROLL_STATE_IDLE) {
				firstVisible = listView.getFirstVisiblePosition();
				if (firstVisible == 0) {
					topImage.setVisibility(View.GONE);
				}
				
			}
			
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
				int totalItemCount) {
			// One past the last visible position, so it equals totalItemCount exactly when the
			// final row is on screen.
			int lastIndex = listView.getLastVisiblePosition() + 1;
            if (hasMoreData && (lastIndex == totalItemCount)) {
                hasMoreData = false;
                Toast.makeText(getActivity(), "没有更多数据了……", Toast.LENGTH_SHORT).show();
            }
            // Compared with the resting position: scrolling further down hides topImage and
            // scrolling back up shows it.
            if (listView.getFirstVisiblePosition() - firstVisible > 0) {
            	topImage.setVisibility(View.GONE);
            	
            } else if (listView.getFirstVisiblePosition() - firstVisible < 0) {
            	topImage.setVisibility(View.VISIBLE);
            }
            
			
		}
		
		
	} // ListScrollListener
	
	
}
