/*
 * Shows the about screen and wires its back button, update row, group text and store text to
 * separate listener classes, each of which receives this activity. Touch events the views do not
 * consume go to a gesture detector built in onCreate. Page start and end are reported to the
 * analytics agent as the screen gains and loses focus.
 */
package com.galvelor.fashionablegirl;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galvelor.fashionablegirl.gesture.GestureListener;
import com.galvelor.fashionablegirl.myactivity.BasicActivity;

public class AboutActivity extends BasicActivity {
	
	private ImageView backButton=null;
	private RelativeLayout updateLayout=null;
	private GestureDetector gestureDetector;
	private TextView groupView=null;
	private TextView comAppView=null;
	/**
	 * 与手势捕捉相关
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Depends on onCreate having built the detector. The detector's answer becomes this
		// method's result, so gestures it does not handle report false.
		return gestureDetector.onTouchEvent(event);
	}
	String appKey="UMENG_APP_SECRET_PLACEHOLDER";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		
		// Reports an app start to the push agent every time this screen is created, as each other
		// screen here also does.
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		//setup gestureDetector
		gestureDetector=new GestureDetector(this,
				new GestureListener(this));
		backButton=(ImageView)findViewById(R.id.back);
		backButton.setOnClickListener(new AboutCloseListener(
				AboutActivity.this));
		updateLayout=(RelativeLayout)findViewById(R.id.update);
		updateLayout.setOnClickListener(new AboutClickListener(
				AboutActivity.this));
		groupView=(TextView)findViewById(R.id.yijianjiaqun);
		groupView.setOnClickListener(new GroupClickListener(
				AboutActivity.this));
		//设置下划线
		comAppView=(TextView)findViewById(R.id.com_app);
		// ORs the underline flag into the paint flags already in use, so anti-alias or any other
		// flag set on the view stays set.
		comAppView.getPaint().setFlags(comAppView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG );
		comAppView.setOnClickListener(new AboutStoreClick(this));
	}
	@Override
	public void onResume(){
		super.onResume();
		// The page name must be the same one passed to onPageEnd in onPause, so the analytics
		// agent can pair the start and end of the visit.
		MobclickAgent.onPageStart("关于界面");
	}
	@Override
	public void onPause(){
		super.onPause();
		MobclickAgent.onPageEnd("关于界面");
	}
	
}
