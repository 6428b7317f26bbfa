/*
 * Main-thread side of ShoppingProVpItemFragment's loads: 1002 brings the first page, 1003 a
 * further page and 1001 any failure. It copies results into the fragment's items, page and
 * pageCount, manages the footer and progress views, and re-enables load-more.
 */
package com.galvelor.fashionablegirl.myfragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galvelor.fashionablegirl.adapter.ContentGridAdapter;

class ShoppingProHandler extends Handler {
	final ShoppingProVpItemFragment owner;
	
	ShoppingProHandler(ShoppingProVpItemFragment owner) {
		this.owner=owner;
	}
	
	@Override
    public void handleMessage(Message msg) {
        // Skips messages that arrive after the fragment has lost its activity.
        if(owner.getActivity()==null) return;
        switch(msg.what){
        case 1001:
        	owner.showNoDataToast();
        	owner.progressLayout.setVisibility(View.GONE);
        	owner.listView.removeFooterView(owner.footerView);
        	owner.canLoadMore=true;
        	break;
        case 1002:
        	if(owner.pageResult!=null && owner.pageResult.getItems()!=null){
        		owner.items=owner.pageResult.getItems();
        		owner.pageCount=Integer.valueOf(owner.pageResult.getPageCount());
                owner.adapter=new ContentGridAdapter(owner.getActivity(),owner.items,owner.itemLayoutParams);
				// Adding the footer before setAdapter makes the list wrap the adapter for footers,
				// so later loads can add it again; it is removed at once.
				owner.listView.addFooterView(owner.footerView);
				owner.listView.setAdapter(owner.adapter);
				owner.listView.removeFooterView(owner.footerView);
				++owner.page;
        	}else{
        		owner.showNoDataToast();
        	}
        	// Runs on both branches, and the scroll listener is attached only now, after the first
        	// answer.
        	owner.progressLayout.setVisibility(View.GONE);
        	/*
        	 * 滚动监听
        	 */
    		owner.listView.setOnScrollListener(owner.new ScrollLoadListener()); 
        	break;
        case 1003:
        	if(owner.moreResult!=null && owner.moreResult.getItems()!=null){
        		// New rows are appended to items, the list the adapter was built from, before the
        		// redraw.
        		owner.items.addAll(owner.moreResult.getItems());
                owner.adapter.notifyDataSetChanged();
        		++owner.page;
        	    if(owner.listView.getCount()>0)
        	         owner.listView.removeFooterView(owner.footerView);
        	}else{
				owner.listView.removeFooterView(owner.footerView);
			}
        	// Reset after both results so the next scroll can load. A 1001 resets it too.
        	owner.canLoadMore=true;
        	break;
        }
    }

}
