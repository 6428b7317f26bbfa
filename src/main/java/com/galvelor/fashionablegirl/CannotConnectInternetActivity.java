/*
 * Shows an error screen after a network request fails. It reads an int "flag" extra from the
 * launching intent, shows the online-config "Error" text or a built-in fallback, and labels the
 * retry button by that flag. Button clicks go to RetryClickListener and ExitClickListener, which
 * both receive this activity. onResume and onPause report the session to Umeng analytics.
 */
package com.galvelor.fashionablegirl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

public class CannotConnectInternetActivity extends Activity{
	/**
	 * Stays 0 when the intent carries no "flag" extra, so the switch then takes its default
	 * branch.
	 */
	int flag = 0;

	Button tryAgainButton = null;
	private Button exitButton = null;
	private TextView messageText = null;
	
	@Override 
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);  
		  setContentView(R.layout.activity_cannot_connect_internet);  
		  Intent intent = getIntent();
		  flag = intent.getIntExtra("flag", 0);
		  tryAgainButton = (Button)findViewById(R.id.tryAgain);
		  exitButton = (Button)findViewById(R.id.exit);
		  messageText = (TextView)findViewById(R.id.cannotConnectInternetTv);
		  
		  //从云端管理中心获取提示信息
		  com.umeng.analytics.MobclickAgent.updateOnlineConfig(this);
		  // A null or empty value means no message is set online, so the built-in text is shown
		  // instead.
		  String code = com.umeng.analytics.MobclickAgent.getConfigParams(this, "Error");
	      if(code!=null && !"".equals(code))
	    	  messageText.setText(code);
	      else
	    	  messageText.setText("亲！你的网络不给力哦……");
		  //根据请求类型显示不同的错误提示
		  switch(flag){
		  // Only 3002 gets the "back" label; 3001, 0 and any other value get the "try again"
		  // label.
		  case 3001:
			  tryAgainButton.setText("重新试试……");
			  break;
		  case 3002:
			  tryAgainButton.setText("返回……");
			  break;
		  default:
			  tryAgainButton.setText("重新试试……");
			  break;
		  }
		  tryAgainButton.setOnClickListener(new RetryClickListener(this));
		  exitButton.setOnClickListener(new ExitClickListener(this));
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
