/*
 * Shows a product browser with five categories: five grid pages in a ViewPager under five tab
 * labels, with a loading overlay while a background task fetches data. onCreate builds the views,
 * shows the overlay and starts ShoppingLoadTask on a new thread, then wires the tab, search and
 * per-grid click classes, each given this activity. bindGrid attaches a grid adapter using item
 * sizes computed once in initViews, and openProduct hands one category list to
 * ShoppingProductActivity. The back key switches the host to another tab instead of closing this
 * screen.
 */
package com.galvelor.fashionablegirl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galvelor.fashionablegirl.adapter.ProductGridAdapter;
import com.galvelor.fashionablegirl.adapter.ShoppingVpAdapter;
import com.galvelor.fashionablegirl.data.ApiDataLoader;
import com.galvelor.fashionablegirl.util.NetworkUtil;
import com.galvelor.fashionablegirl.util.ScreenUtil;
import com.galvelor.fashionablegirl.model.CategoryItem;
import com.galvelor.fashionablegirl.model.ProductBundle;
import com.galvelor.fashionablegirl.myactivity.BasicActivity;

import java.util.ArrayList;
import java.util.List;

public class ShoppingActivity extends BasicActivity{
    //列表滑动控件及其item
	GridView gridView0 = null;
	GridView gridView1 = null;
	GridView gridView2 = null;
	GridView gridView3 = null;
	GridView gridView4 = null;
	
	private View page0View = null;
	private View page1View = null;
	private View page2View = null;
	private View page3View = null;
	private View page4View = null;
	
	//lable列表控件及其item
	private LinearLayout tabBackground = null;
	
	ViewPager viewPager = null;
	
	private ImageView searchIcon = null;
	
	RelativeLayout loadingLayout = null;
	TextView tabLabel0 = null;
	private TextView tabLabel1 = null;
	private TextView tabLabel2 = null;
	private TextView tabLabel3 = null;
	private TextView tabLabel4 = null;

	private LinearLayout.LayoutParams itemLayoutParams = null;
	
	ApiDataLoader dataRepository = new ApiDataLoader();
	/**
	 * One list per grid page. openProduct indexes it by listIndex, so it must be filled before any
	 * grid item can open a product.
	 */
	List<List<CategoryItem>> productLists = null;

	
	private TextView[] tabLabels = new TextView[5];
	private int[] tabBackgrounds = new int[5];
	{
		tabBackgrounds[0] = R.drawable.shopping_title_bg_01; 
		tabBackgrounds[1] = R.drawable.shopping_title_bg_02; 
		tabBackgrounds[2] = R.drawable.shopping_title_bg_03; 
		tabBackgrounds[3] = R.drawable.shopping_title_bg_04; 
		tabBackgrounds[4] = R.drawable.shopping_title_bg_05; 
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new ShoppingHandler(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopping);
		
		//设置推送
	    PushAgent.getInstance(getApplicationContext()).onAppStart();

		// initViews must come first: loadProducts shows loadingLayout, and bindListeners attaches
		// to the labels, icon and grids assigned there.
		initViews();
		loadProducts();
		bindListeners();
	}
	
	
	private void bindListeners(){		
		tabLabel0.setOnClickListener(new ShoppingTabZeroClick(this));
		tabLabel1.setOnClickListener(new ShoppingTabOneClick(this));
		tabLabel2.setOnClickListener(new ShoppingTabTwoClick(this));
		tabLabel3.setOnClickListener(new ShoppingTabThreeClick(this));
		tabLabel4.setOnClickListener(new ShoppingTabFourClick(this));
		
		searchIcon.setOnClickListener(new ShoppingSearchClick(this));

		gridView0.setOnItemClickListener(new ShoppingClothesItemClick(this));
		gridView1.setOnItemClickListener(new ShoppingShoeItemClick(this));
		gridView2.setOnItemClickListener(new ShoppingBaobaoItemClick(this));
		gridView3.setOnItemClickListener(new ShoppingAccessoryItemClick(this));
		gridView4.setOnItemClickListener(new ShoppingUnderwearItemClick(this));
	}
	
	//打开商品展示界面
	final void openProduct(String productTitle, int currentIndex, int listIndex){
		Intent intent = new Intent(this, ShoppingProductActivity.class);
		
		// productLists must be non-null and contain index listIndex. The bundle carries the whole
		// category list plus the tapped position, so the next screen can page through the
		// neighbouring products.
		ProductBundle bundle = new ProductBundle(productTitle, currentIndex, this.productLists.get(listIndex));
		
		// The key "data" is the one ShoppingProductActivity reads back in readIntentData.
		intent.putExtra("data", bundle);
		
		startActivity(intent);
	}

	//初始化组件
	private void initViews() {
		// Square cells a quarter of the screen wide minus 20 px, so a 720-px screen gives 160 x
		// 160. These are computed once and shared by every adapter that bindGrid creates.
		itemLayoutParams = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth()/4-20, ScreenUtil.getScreenWidth()/4-20);

		viewPager = (ViewPager)findViewById(R.id.vPager);
		
		LayoutInflater inflater = getLayoutInflater();

		// All five pages inflate the same layout, so each GridView is looked up inside its own
		// page view to get five distinct grids that share one id.
		page0View = inflater.inflate(R.layout.shopping_vp_item, null);
		gridView0 = (GridView)page0View.findViewById(R.id.gv);
		page1View = inflater.inflate(R.layout.shopping_vp_item, null);
		gridView1 = (GridView)page1View.findViewById(R.id.gv);
		page2View = inflater.inflate(R.layout.shopping_vp_item, null);
		gridView2 = (GridView)page2View.findViewById(R.id.gv);
		page3View = inflater.inflate(R.layout.shopping_vp_item, null);
		gridView3 = (GridView)page3View.findViewById(R.id.gv);
		page4View = inflater.inflate(R.layout.shopping_vp_item, null);
		gridView4 = (GridView)page4View.findViewById(R.id.gv);
		
		List<View> pageViews = new ArrayList<View>();
		pageViews.add(page0View);
		pageViews.add(page1View);
		pageViews.add(page2View);
		pageViews.add(page3View);
		pageViews.add(page4View);

		
		ShoppingVpAdapter adapter = new ShoppingVpAdapter(pageViews);
		
		viewPager.setAdapter(adapter);
		// The first page is set before the listener is attached, so selecting it here does not
		// call selectTab.
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());	
	
		tabBackground = (LinearLayout)findViewById(R.id.ll);
		tabLabel0 = (TextView)findViewById(R.id.tv0);
		tabLabel1 = (TextView)findViewById(R.id.tv1);
		tabLabel2 = (TextView)findViewById(R.id.tv2);
		tabLabel3 = (TextView)findViewById(R.id.tv3);
		tabLabel4 = (TextView)findViewById(R.id.tv4);
		
		tabLabels[0] = tabLabel0;
		tabLabels[1] = tabLabel1;
		tabLabels[2] = tabLabel2;
		tabLabels[3] = tabLabel3;
		tabLabels[4] = tabLabel4;
		
		searchIcon = (ImageView)findViewById(R.id.search);

		loadingLayout = (RelativeLayout)findViewById(R.id.relativeLayoutPB);
	}
	
	private void loadProducts(){		
		NetworkUtil.checkNetwork(ShoppingActivity.this);
		//显示loading
		loadingLayout.setVisibility(View.VISIBLE);		
		new Thread(new ShoppingLoadTask(this)).start();
	}
	
	//绑定Adapter
	final void bindGrid(GridView gridView, List<CategoryItem> data){
		// Builds a new adapter on each call with the shared itemLayoutParams, so it must only be
		// called after initViews.
		gridView.setAdapter(new ProductGridAdapter(this, data, this.itemLayoutParams));
	}
	
	@Override
	public void showNoDataToast(){
		Toast.makeText(ShoppingActivity.this, "没有数据，请重试！", Toast.LENGTH_LONG).show();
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
    
    //选择标签页
    void selectTab(int index){
    	// index must be 0–4: tabBackgrounds has five entries, so any other value throws here
    	// before any label changes.
    	tabBackground.setBackgroundResource(tabBackgrounds[index]);
    	for(int i = 0; i < 5; i++){
    		if(i == index){
    			// The chosen label gets the selected color from ScreenUtil and all the others get
    			// the normal color, so exactly one of the five is highlighted.
    			tabLabels[i].setTextColor(Color.parseColor(ScreenUtil.getSelectedColor()));
    		}
    		else{
    			tabLabels[i].setTextColor(Color.parseColor(ScreenUtil.getNormalColor()));
    		}
    	}
    }
    
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
    	boolean flag;
        //监控/拦截返回键  
        if (keyCode == KeyEvent.KEYCODE_BACK) {  
          // Back is consumed here: the host's radio group and tab are switched to "nine" and menu
          // sliding is re-enabled. Returning true without calling super keeps the default back
          // handling from running.
          ScreenUtil.getRadioGroup().check(R.id.radio_nine);
          ScreenUtil.getTabHost().setCurrentTabByTag("nine");
          ScreenUtil.getSlidingMenu().setSlidingEnabled(true);
          flag = true;
        }  
        else{
        	// Every key other than back goes to the default handling.
        	flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("逛街界面"); // 统计页面		
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("逛街界面");
	}
}
