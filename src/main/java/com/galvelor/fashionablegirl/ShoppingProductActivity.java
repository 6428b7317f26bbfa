/*
 * Shows one product category as a fragment pager with a one-row strip of thumbnails above it, both
 * opened at the product tapped on the previous screen. readIntentData must run first, because
 * every later step sizes or indexes by the products list it reads from the "data" extra. Swiping
 * the pager calls switchProduct, which moves the selected flag, scrolls the strip and refreshes
 * its adapter. A task on its own thread and a Handler, both given this activity, are also started
 * here.
 */
package com.galvelor.fashionablegirl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galvelor.fashionablegirl.adapter.MyFragmentViewPagerAdapter;
import com.galvelor.fashionablegirl.adapter.ProductListAdapter2;
import com.galvelor.fashionablegirl.util.ScreenUtil;
import com.galvelor.fashionablegirl.model.CategoryItem;
import com.galvelor.fashionablegirl.model.ProductBundle;
import com.galvelor.fashionablegirl.myactivity.BasicFragmentActivity;
import com.galvelor.fashionablegirl.myfragment.ShoppingProVpItemFragment;

import java.util.ArrayList;
import java.util.List;

public class ShoppingProductActivity extends BasicFragmentActivity {
	ViewPager viewPager = null;
	private List<Fragment> fragments = null;
	
	private MyFragmentViewPagerAdapter pagerAdapter = null;
	
	private String productTitle = null;
	
	private ImageView backIcon = null;
	private TextView titleView = null;
	
	private HorizontalScrollView scrollView = null;
	private List<CategoryItem> products = null;
	
	int currentIndex = 0;
	
	private GridView gridView = null;
	private ProductListAdapter2 thumbAdapter = null;
	
	/**
	 * Overwritten in initViews with a quarter of the screen width before anything uses it.
	 */
	private int itemWidth = 70;
	
	private LinearLayout.LayoutParams fragmentLayoutParams = null;
	
	Handler handler = new ShoppingProductHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopping_product);
		
		//设置推送
	    PushAgent.getInstance(getApplicationContext()).onAppStart();
	    
	    readIntentData();
	    initViews();
	    
		bindAdapter();
		buildFragments();
		
		startLoading();
		bindListeners();
	}
	
	private void bindListeners(){
		backIcon.setOnClickListener(new ProductBackClick(this));
		
		gridView.setOnItemClickListener(new ProductItemClick(this));
	}
	
	private void startLoading(){
		new Thread(new ProductDelayTask(this)).start();
	}
	
	private void readIntentData(){
		Intent intent = getIntent();
		ProductBundle pBundle = (ProductBundle) intent.getSerializableExtra("data");
		this.products = pBundle.getProducts();
		this.productTitle = pBundle.getTitle();
		this.currentIndex = pBundle.getIndex();
		// currentIndex must be a valid index into products. The product at that index is logged
		// and flagged as selected before any view is built.
		MobclickAgent.onEvent(this,"shopping",this.products.get(this.currentIndex).getName());
		this.products.get(currentIndex).setSelected(1);
	}
	
	//初始化组件
	private void initViews(){
		viewPager = (ViewPager)findViewById(R.id.vPager);
		
		scrollView = (HorizontalScrollView)findViewById(R.id.hsv);
		gridView = (GridView)findViewById(R.id.gv);
		
		titleView = (TextView)findViewById(R.id.tv);
		backIcon = (ImageView)findViewById(R.id.back);
		
		titleView.setText(this.productTitle);
		
		int screenWidth= ScreenUtil.getScreenWidth();
		this.itemWidth = screenWidth/4;
		
		ViewGroup.LayoutParams layoutParams = gridView
                .getLayoutParams();
		
		// 总宽度
		layoutParams.width = this.itemWidth*this.products.size();
		// 列数
		gridView.setNumColumns(this.products.size());
		
		gridView.setLayoutParams(layoutParams);
		
		// Each fragment is half the screen wide and three quarters of it high, so a 720-px screen
		// gives 360 x 540.
		fragmentLayoutParams = new LinearLayout.LayoutParams(screenWidth/2, screenWidth*3/4);
	}

	private void bindAdapter(){	
		thumbAdapter = new ProductListAdapter2(this, this.products);
    	gridView.setAdapter(thumbAdapter);
	}
	
	void switchProduct(int index){
		// The old flag is cleared before currentIndex moves, so the flag is moved to the new
		// product rather than added to it.
		this.products.get(currentIndex).setSelected(0);
		this.currentIndex = index;
		this.products.get(currentIndex).setSelected(1);	

		// Scrolls the strip so the chosen thumbnail starts at the left edge: with itemWidth 180,
		// index 3 scrolls to x = 540.
		this.scrollView.smoothScrollTo(this.itemWidth*index, 0);

		// The flags changed on the products the adapter shares, so a refresh is needed to redraw
		// the highlight.
		thumbAdapter.notifyDataSetChanged();
				
	}
	
	private void buildFragments(){
		fragments = new ArrayList<Fragment>();
		
		int count = this.products.size();
		for(int i = 0; i < count; i++){
			// One fragment per product, in the same order, so pager position i and products index
			// i refer to the same item. fragmentLayoutParams comes from initViews, which must
			// already have run.
			fragments.add(new ShoppingProVpItemFragment(this.products.get(i).getId(),this.fragmentLayoutParams));
		}
		setupPager();
	}
		
	private void setupPager(){
        pagerAdapter = new MyFragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The current item is set before the listener is attached, so this first jump does not
        // call switchProduct; readIntentData has already flagged this product.
        viewPager.setCurrentItem(this.currentIndex);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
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
			switchProduct(arg0);
		}
    }

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("逛街商品界面"); // 统计页面		
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("逛街商品界面");
	}
}
