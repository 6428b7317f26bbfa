/*
 * Main-thread side of the top list load. It turns the load task's result codes into UI updates: on
 * success it attaches a grid adapter over topList, otherwise it shows the no-data toast.
 */
package com.galvelor.fashionablegirl.myfragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galvelor.fashionablegirl.adapter.ContentGridAdapter;

class DiscountTopHandler extends Handler {
	final DiscountTopFragment owner;
	
	DiscountTopHandler(DiscountTopFragment owner){
		this.owner=owner;
	}
	
	@Override
    public void handleMessage(Message msg) {
        // Skips messages that arrive after the fragment has lost its activity.
        if(owner.getActivity()==null) return;
        switch(msg.what){
        case 1001:
        	owner.showNoDataToast();
        	owner.loadingLayout.setVisibility(View.GONE);
        	break;
        case 1002:
        	// A null list after 1002 is handled like a failed load.
        	if(owner.topList!=null){
        		owner.adapter=new ContentGridAdapter(owner.getActivity(),owner.topList,owner.headerParams,1);
        		owner.listView.setAdapter(owner.adapter);
        	}else{
        		owner.showNoDataToast();
        	}
        	// The loading view is hidden on both branches of 1002, as on 1001.
        	owner.loadingLayout.setVisibility(View.GONE);
        	break;
        }
    }

}
