/*
 * Main-thread handler that applies the results of the lottery-join flow to a
 * HuodongDetailsActivity by reading and writing that activity's fields directly. Code 1001 shows a
 * network-failure toast and hides the item layout. Code 1002 updates the draw button according to
 * activity.joined. Code 1007 saves the cached lottery through ScreenUtil and refreshes the
 * participant count. Any other code is ignored.
 */
package com.galvelor.fashionablegirl;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.galvelor.fashionablegirl.util.ScreenUtil;

class HuodongDetailsHandler extends Handler {
	 final HuodongDetailsActivity activity ;
	 HuodongDetailsHandler(HuodongDetailsActivity activity){
		super();
		this.activity = activity;
	 }
	 @Override
	 public void handleMessage(Message msg) {
		 switch (msg.what) {
		 case 1001:
			 Toast.makeText(activity.getApplicationContext(),"抱歉！当前网络不稳定，参与抽奖失败;请重新打开软件...",Toast.LENGTH_LONG).show(); 
			 activity.itemLayout.setVisibility(View.GONE);
			 break;
		case 1002:
			// If joined is false, the failure toast is shown, but the button is still marked as
			// joined.
			if(activity.joined){
				// A state of 1 records that the draw was joined; the follow-up runDelayed call is
				// passed 200.
				activity.state  = 1;
				activity.drawButton.setText("已参与抽奖");
				activity.drawButton.setBackgroundResource(R.color.choujiang1);
				activity.runDelayed(200);
				Toast.makeText(activity.getApplicationContext(),"成功参与抽奖！",Toast.LENGTH_LONG).show(); 
			}else{
				activity.itemLayout.setVisibility(View.GONE);
				Toast.makeText(activity.getApplicationContext(), "参与抽奖失败,或该号码已经参与抽奖！",
						Toast.LENGTH_LONG).show();
				activity.drawButton.setText("已参与抽奖");
				activity.drawButton.setBackgroundResource(R.color.choujiang1);
			}
			break;
		case 1007:
			// This does nothing while no lottery has been cached, so the count and layout stay as
			// they were.
			if (activity.cachedLottery !=  null) {
				ScreenUtil.saveLottery(activity.cachedLottery);
				// The info is re-read from ScreenUtil after saving, so the shown join count comes
				// from the stored copy rather than the in-memory one.
				activity.cachedLottery = ScreenUtil.getJoinInfo();
				activity.joinedView.setText(activity.cachedLottery.getJoinCount() + "人参与");
				activity.itemLayout.setVisibility(View.GONE);
			}
			break;
		 }
	 }
	 
 }
