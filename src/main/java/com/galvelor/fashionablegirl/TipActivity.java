/*
 * Full-screen tip page with no title bar. It shows a joke text taken from the online-config "joke"
 * key or from a string resource. Every touch on the activity goes to a GestureDetector backed by
 * GestureListener, and the back image is handled by BackClickListener. onResume and onPause report
 * the session to Umeng.
 */
package com.galvelor.fashionablegirl;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvelor.fashionablegirl.gesture.GestureListener;

public class TipActivity extends Activity{
	private GestureDetector gestureDetector;
	
	private ImageView backButton = null;
	private TextView jokeText = null;
	
	/**
	 * Gives each touch event to gestureDetector and returns its result. The detector is created in
	 * onCreate.
	 */
	public boolean onTouchEvent(MotionEvent event){
		return gestureDetector.onTouchEvent(event);
	}
	
	protected void onCreate(Bundle savedInstanceState){
		// This must be called before setContentView, or the window feature cannot be applied.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		  setContentView(R.layout.activity_tip);
		  backButton = (ImageView)findViewById(R.id.back);
		  
	      gestureDetector = new GestureDetector(this, new GestureListener(this));
	      backButton.setOnClickListener(
	    		  new BackClickListener(this));
	      
	      //从云端管理中心获取提示信息
	      jokeText = (TextView)findViewById(R.id.joke);
	      com.umeng.analytics.MobclickAgent.updateOnlineConfig(this);
	      String code = com.umeng.analytics.MobclickAgent.getConfigParams(this, "joke");
	      // A null or empty online value falls back to the joke_string resource.
	      if(code==null || "".equals(code))
	    	  code = getResources().getString(R.string.joke_string);
	      jokeText.setText(code);
	}
	public void onResume(){
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
	public void onPause(){
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
}
