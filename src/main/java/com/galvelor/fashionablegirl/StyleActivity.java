/*
 * Builds the outfit-matching screen: it sizes four stacked LinearLayouts in proportion to the
 * screen width, finds thirty-one TextView tiles, starts a background DataLoadThread and gives each
 * tile its own click listener. onCreate fixes the order. Views are found first, then loading
 * starts, then listeners are bound, so every tile field is set before any listener is attached.
 * The loader and the listeners are all handed this activity. serverUrl, items, requestHelper and
 * handler are package-private, so classes in this package can reach them. Analytics page timing
 * opens in onResume and closes in onPause under the same page name.
 */
package com.galvelor.fashionablegirl;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galvelor.fashionablegirl.data.ApiDataLoader;
import com.galvelor.fashionablegirl.model.StyleItem;
import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.ScreenUtil;
import com.galvelor.fashionablegirl.myactivity.BasicActivity;

import java.util.List;

/**
 * 搭配界面
 */
public class StyleActivity extends BasicActivity
{
	/**
	 * Three height presets shared among the four rows. shortParams is one object set on two
	 * layouts, so changing its fields resizes both the first and the third row.
	 */
	private LinearLayout.LayoutParams shortParams,tallParams,mediumParams;
	private LinearLayout layoutFirst,layoutSecond,layoutThird,layoutFourth;
	
	private RelativeLayout relativeLayout;
	
	private TextView textView1_1;
	private TextView textView1_2;
	private TextView textView1_3;
	private TextView textView2_1;
	private TextView textView2_2;
	private TextView textView2_3;
	private TextView textView3_1;
	private TextView textView3_2;
	private TextView textView3_3;
	private TextView textView4_1;
	private TextView textView4_2;
	private TextView textView4_3;
	private TextView textView5_1;
	private TextView textView5_2;
	private TextView textView5_3;
	private TextView textView6_1;
	private TextView textView6_2;
	private TextView textView6_3;
	private TextView textView7_1;
	private TextView textView7_2;
	private TextView textView7_3;
	private TextView textView7_4;
	private TextView textView4_1_1;
	private TextView textView4_1_2;
	private TextView textView4_1_3;
	private TextView textView4_2_1;
	private TextView textView4_2_2;
	private TextView textView4_2_3;
	private TextView textView4_3_1;
	private TextView textView4_3_2;
	private TextView textView4_3_3;
	
	String serverUrl = null;
	List<StyleItem> items = null;
	ApiDataLoader requestHelper = new ApiDataLoader();
	/**
	 * Created as a field, so it already exists when loadData hands this same activity to the
	 * loader thread.
	 */
	Handler handler = new StyleHandler(this);//处理搭配的结果
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_style);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		initViews();
		// Runs after initViews, so the tiles exist by the time loaded results come back.
		loadData();
		bindClickListeners();
		
	}

	/**
	 * 初始化控件
	 */
	private void initViews()
	{
		//初始化四个布局
		layoutFirst=(LinearLayout) findViewById(R.id.ll1);
		layoutSecond=(LinearLayout) findViewById(R.id.ll2);
		layoutThird=(LinearLayout) findViewById(R.id.ll3);
		layoutFourth=(LinearLayout) findViewById(R.id.ll4);
		//每个布局的高度
		shortParams=new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenWidth()*98/720);
		tallParams=new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenWidth()*2688/720);
		mediumParams=new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenWidth()*1152/720);
		//设置布局的高度
		layoutFirst.setLayoutParams(shortParams);
		layoutThird.setLayoutParams(shortParams);
		layoutSecond.setLayoutParams(tallParams);
		layoutFourth.setLayoutParams(mediumParams);
		
		// Each ID must exist in activity_style. findViewById returns null for a missing one, and
		// the matching setOnClickListener call in bindClickListeners would then throw.
		textView1_1=(TextView) findViewById(R.id.tv1_1);
		textView1_2=(TextView) findViewById(R.id.tv1_2);
		textView1_3=(TextView) findViewById(R.id.tv1_3);
		
		textView2_1=(TextView) findViewById(R.id.tv2_1);
		textView2_2=(TextView) findViewById(R.id.tv2_2);
		textView2_3=(TextView) findViewById(R.id.tv2_3);
		
		textView3_1=(TextView) findViewById(R.id.tv3_1);
		textView3_2=(TextView) findViewById(R.id.tv3_2);
		textView3_3=(TextView) findViewById(R.id.tv3_3);
		
		textView4_1=(TextView) findViewById(R.id.tv4_1);
		textView4_2=(TextView) findViewById(R.id.tv4_2);
		textView4_3=(TextView) findViewById(R.id.tv4_3);
		
		textView5_1=(TextView) findViewById(R.id.tv5_1);
		textView5_2=(TextView) findViewById(R.id.tv5_2);
		textView5_3=(TextView) findViewById(R.id.tv5_3);
		
		textView6_1=(TextView) findViewById(R.id.tv6_1);
		textView6_2=(TextView) findViewById(R.id.tv6_2);
		textView6_3=(TextView) findViewById(R.id.tv6_3);
		
		textView7_1=(TextView) findViewById(R.id.tv7_1);
		textView7_2=(TextView) findViewById(R.id.tv7_2);
		textView7_3=(TextView) findViewById(R.id.tv7_3);
		textView7_4=(TextView) findViewById(R.id.tv7_4);
		
		textView4_1_1=(TextView) findViewById(R.id.tv4_1_1);
		textView4_1_2=(TextView) findViewById(R.id.tv4_1_2);
		textView4_1_3=(TextView) findViewById(R.id.tv4_1_3);
		
		textView4_2_1=(TextView) findViewById(R.id.tv4_2_1);
		textView4_2_2=(TextView) findViewById(R.id.tv4_2_2);
		textView4_2_3=(TextView) findViewById(R.id.tv4_2_3);
		
		textView4_3_1=(TextView) findViewById(R.id.tv4_3_1);
		textView4_3_2=(TextView) findViewById(R.id.tv4_3_2);
		textView4_3_3=(TextView) findViewById(R.id.tv4_3_3);
			
		
	}
	
	/**
	 * 加载数据
	 */
	private void loadData()
	{
		// Set before the thread starts, so the loader already sees the URL when it runs.
		serverUrl = ApiConfig.styleUrl;
		
		DataLoadThread loadThread = new DataLoadThread(this);
		// Loading runs off the main thread, so onCreate returns at once without waiting for data.
		new Thread(loadThread).start();
	}

	/**
	 * 绑定控件单击响应事件
	 */
	private void bindClickListeners() 
	{
		// Listener classes are not matched to tiles by position: tv1_3 gets the 19 listener and
		// tv2_1 the 0 listener. When moving a tile in the layout, keep its listener with it.
		textView1_1.setOnClickListener(new StyleMatchItem1Listener(this));
		textView1_2.setOnClickListener(new StyleMatchItem2Listener(this));
		textView1_3.setOnClickListener(new StyleMatchItem19Listener(this));
		
		textView2_1.setOnClickListener(new StyleMatchItem0Listener(this));
		textView2_2.setOnClickListener(new StyleMatchItem6Listener(this));
		textView2_3.setOnClickListener(new StyleMatchItem12Listener(this));
		
		textView3_1.setOnClickListener(new StyleMatchItem15Listener(this));
		textView3_2.setOnClickListener(new StyleClick3_2(this));
		textView3_3.setOnClickListener(new StyleClick3_3(this));
		
		textView4_1.setOnClickListener(new StyleClick4_1(this));
		textView4_2.setOnClickListener(new StyleClick4_2(this));
		textView4_3.setOnClickListener(new StyleClick4_3(this));
		
		textView5_1.setOnClickListener(new StyleClick5_1(this));
		textView5_2.setOnClickListener(new StyleClick5_2(this));
		textView5_3.setOnClickListener(new StyleClick5_3(this));
		
		textView6_1.setOnClickListener(new StyleClick6_1(this));
		textView6_2.setOnClickListener(new StyleClick6_2(this));
		textView6_3.setOnClickListener(new StyleClick6_3(this));
		
		textView7_1.setOnClickListener(new StyleClick7_1(this));
		textView7_2.setOnClickListener(new StyleClick7_2(this));
		textView7_3.setOnClickListener(new StyleClick7_3(this));
		textView7_4.setOnClickListener(new StyleClick7_4(this));
				
		textView4_1_1.setOnClickListener(new StyleClick4_1_1(this));
		textView4_1_2.setOnClickListener(new StyleClick4_1_2(this));
		textView4_1_3.setOnClickListener(new StyleClick4_1_3(this));
				
		textView4_2_1.setOnClickListener(new StyleClick4_2_1(this));
		textView4_2_2.setOnClickListener(new StyleMatchItem22Listener(this));
		textView4_2_3.setOnClickListener(new StyleMatchItem23Listener(this));
				
		textView4_3_1.setOnClickListener(new StyleMatchItem24Listener(this));
		textView4_3_2.setOnClickListener(new StyleMatchItem30Listener(this));
		textView4_3_3.setOnClickListener(new StyleMatchItem29Listener(this));
		
	}
	/**
	 * 前应用程序活动的时候
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
		// The same page name must be passed to onPageEnd in onPause so the page visit is paired.
		MobclickAgent.onPageStart("搭配界面");
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("搭配界面");
	}
}
