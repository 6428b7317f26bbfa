/*
 * Base Activity that gives subclasses short toast helpers and reports each resume and pause to
 * Umeng analytics through MobclickAgent. A subclass that overrides onResume or onPause must call
 * super, or that reporting stops.
 */
package com.galvelor.fashionablegirl.myactivity;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class BasicActivity extends Activity {
	
	public void showNoDataToast(){
		Toast.makeText(this, "没有数据，请稍后重试！", Toast.LENGTH_SHORT).show();
	}
	
	protected void showNetworkErrorToast(){
		Toast.makeText(this, "网络较差，请稍后重试！", Toast.LENGTH_SHORT).show();
	}
	
	protected void showToast(String s){
		Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
	}
	
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);  
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
