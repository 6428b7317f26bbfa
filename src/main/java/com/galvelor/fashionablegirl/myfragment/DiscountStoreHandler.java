/*
 * Main-thread side of the store list load. It turns the load task's result codes into UI updates:
 * on success it builds and attaches the store adapter, otherwise it shows the no-data toast.
 */
package com.galvelor.fashionablegirl.myfragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galvelor.fashionablegirl.adapter.DiscountStoreAdapter;

class DiscountStoreHandler extends Handler {
	final DiscountStoreFragment owner;
	
	DiscountStoreHandler(DiscountStoreFragment owner){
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
        	// 1002 only means the load returned, so a null list still counts as no data.
        	if(owner.storeList!=null){
                owner.adapter=new DiscountStoreAdapter(owner.getActivity(),owner.storeList,owner.itemParams,owner.footerParams);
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
