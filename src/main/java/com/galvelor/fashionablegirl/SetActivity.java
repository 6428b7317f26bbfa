/*
 * Shows a settings screen with five tappable text rows and a back icon, and each one is wired to
 * its own click class given this activity. Touches that reach the activity go to a GestureDetector
 * built in initViews. The top layout is resized to the screen width, with its height fixed at
 * 25/36 of that width.
 */
package com.galvelor.fashionablegirl;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galvelor.fashionablegirl.gesture.GestureListener;
import com.galvelor.fashionablegirl.util.ScreenUtil;
import com.galvelor.fashionablegirl.myactivity.BasicActivity;

public class SetActivity extends BasicActivity{
	private ImageView backIcon = null;
	private TextView settingItem0 = null;
	private TextView settingItem1 = null;
	private TextView settingItem2 = null;
	private TextView settingItem3 = null;
	private TextView settingItem4 = null;
	
	private LinearLayout rootLayout = null;
	private LinearLayout.LayoutParams rootLayoutParams = null;
	
	private GestureDetector gestureDetector;

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Returns the detector's result, so whether the touch counts as consumed is decided by the
		// GestureListener. initViews must have run first, or gestureDetector is still null.
		return gestureDetector.onTouchEvent(e);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);
		
		//设置推送
	    PushAgent.getInstance(getApplicationContext()).onAppStart();
		
		initViews();
		bindListeners();
	}
	
	private void bindListeners(){
		backIcon.setOnClickListener(new SetBackClick(this));
		settingItem0.setOnClickListener(new SetEmptyClick(this));
		settingItem1.setOnClickListener(new SetClearCacheClick(this));
		settingItem2.setOnClickListener(new SetFeedbackClick(this));
		settingItem3.setOnClickListener(new SetFaqClick(this));
		settingItem4.setOnClickListener(new SetAboutClick(this));
	}
	
	private void initViews(){
		// The detector is created before any view lookup, so it exists by the time onCreate
		// finishes and touches can arrive.
		gestureDetector = new GestureDetector(this, new GestureListener(this));
		
		this.backIcon = (ImageView)findViewById(R.id.left_iv);
		
		this.settingItem0 = (TextView)findViewById(R.id.tv_0);
		this.settingItem1 = (TextView)findViewById(R.id.tv_1);
		this.settingItem2 = (TextView)findViewById(R.id.tv_2);
		this.settingItem3 = (TextView)findViewById(R.id.tv_3);
		this.settingItem4 = (TextView)findViewById(R.id.tv_4);
		
		this.rootLayout = (LinearLayout)findViewById(R.id.ll0);
		
		// Multiplies before dividing so integer math keeps its precision: a 720-px width gives
		// 720*25/36 = 500 px high, and 1080 gives 750.
		rootLayoutParams = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenWidth()*25/36);
    	rootLayout.setLayoutParams(rootLayoutParams);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("设置界面"); // 统计页面		
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("设置界面");
	}
}
