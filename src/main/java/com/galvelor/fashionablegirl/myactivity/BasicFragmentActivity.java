/*
 * The FragmentActivity version of the plain base activity: protected toast helpers plus
 * MobclickAgent resume and pause reporting. That reporting depends on every subclass override of
 * onResume and onPause calling super.
 */
package com.galvelor.fashionablegirl.myactivity;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class BasicFragmentActivity extends FragmentActivity {

	protected void showNoDataToast(){
		Toast.makeText(this, "没有数据，请稍后重试！", Toast.LENGTH_SHORT).show();
	}
	
	protected void showNetworkErrorToast(){
		Toast.makeText(this, "网络较差，请稍后重试！", Toast.LENGTH_SHORT).show();
	}
	
	protected void showToast(String s){
		Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);  
    }
	
	@Override
	public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        
    }

}
