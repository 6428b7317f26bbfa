/*
 * Shows a paged product list for one filter string. loadItems fetches the first page on a thread
 * via ShoppingProLoadTask, and ShoppingProHandler fills the list and then attaches
 * ScrollLoadListener. That listener fetches each later page via ShoppingProLoadMoreTask when the
 * list end comes into view. page, pageCount and canLoadMore, shared with the handler, decide
 * whether another page is requested.
 */
package com.galvelor.fashionablegirl.myfragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.galvelor.fashionablegirl.R;
import com.galvelor.fashionablegirl.adapter.ContentGridAdapter;
import com.galvelor.fashionablegirl.data.ApiDataLoader;
import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.NetworkUtil;
import com.galvelor.fashionablegirl.model.CollectItem;
import com.galvelor.fashionablegirl.model.GoodsPage;

import java.util.List;

/**
 * 按筛选条件分页加载的商品列表。
 * 
 */
@SuppressLint("ValidFragment")
public class ShoppingProVpItemFragment extends BasicFragment{
	ListView listView=null;
	GoodsPage pageResult=null,moreResult=null;
	String requestUrl=null;
	ContentGridAdapter adapter=null;
	View footerView=null;
	/**
	 * Makes the end-of-list toast show only once per fragment.
	 */
	private Boolean noMoreShown=false;
	List<CollectItem> items=null;
	ApiDataLoader loader=new ApiDataLoader();
	RelativeLayout progressLayout=null;
	private ImageView topButton=null;
	/**
	 * Stays false while a load-more is running, so further scroll events start no second request
	 * until 1003 or 1001 resets it.
	 */
	boolean canLoadMore=true;
	LinearLayout.LayoutParams itemLayoutParams=null;
	/**
	 * Appended after the page number and an & in each request url.
	 */
	private String filterParams="";
	/**
	 * Next page to request; starts at 1, and the handler increments it after each page.
	 */
	int page=1;
	int pageCount=0;
	@SuppressLint("HandlerLeak")
	Handler handler=new ShoppingProHandler(this);
	int lastFirstVisible=0;
	
	public ShoppingProVpItemFragment(){
		
	}
	
	public ShoppingProVpItemFragment(String filterStr,LinearLayout.LayoutParams llp){
		this.filterParams=filterStr;
		// Only llp's width and height survive recreation, because onCreate builds new params from
		// them.
		this.itemLayoutParams=llp;
		// Also kept in the arguments, which the system hands back when it recreates the fragment.
		Bundle args=new Bundle();
		args.putString("filter",filterStr);
		args.putInt("width",llp.width);
		args.putInt("height",llp.height);
		setArguments(args);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args=getArguments();
		if(args!=null){
			// Overwrites the constructor's values with the same ones, or restores them after
			// recreation.
			filterParams=args.getString("filter");
			itemLayoutParams=new LinearLayout.LayoutParams(args.getInt("width"),args.getInt("height"));
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v=inflater.inflate(R.layout.shopping_pro_vp_item_frag, null);
		listView=(ListView) v.findViewById(R.id.lv);
		progressLayout=(RelativeLayout) v.findViewById(R.id.relativeLayoutPB);
	    topButton=(ImageView) v.findViewById(R.id.top);
	    // The footer is built once here, then added and removed around each page load.
	    footerView = getActivity().getLayoutInflater().inflate(R.layout.footer,null);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		loadItems();
		bindClickListener();//绑定点击监听器
		super.onActivityCreated(savedInstanceState);
	}
	
	/*
	 * 绑定点击监听器
	 */
	private void bindClickListener(){
		topButton.setOnClickListener(new ScrollToTopClickListener(this));
	}
	
    protected void loadItems(){
    	progressLayout.setVisibility(View.VISIBLE);
    	// For example, page 1 and filter a=b give shoppingProUrl followed by 1&a=b.
    	requestUrl=ApiConfig.shoppingProUrl+page+"&"+filterParams;
    	new Thread(new ShoppingProLoadTask(this)).start();
    }
	
    /**
     * 滚动加载
     *
     */
	final class ScrollLoadListener implements AbsListView.OnScrollListener{
		// 供后台加载任务访问外部fragment
		final ShoppingProVpItemFragment fragment=ShoppingProVpItemFragment.this;

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if(scrollState==SCROLL_STATE_IDLE){
				lastFirstVisible=listView.getFirstVisiblePosition();
				if(lastFirstVisible==0){
					topButton.setVisibility(View.GONE);
				}
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			int lastItem = listView.getLastVisiblePosition()+1;
			if(listView.getFirstVisiblePosition()-lastFirstVisible>0){
				topButton.setVisibility(View.GONE);
			}else if(listView.getFirstVisiblePosition()-lastFirstVisible<0){
				topButton.setVisibility(View.VISIBLE);
			}
			// An empty list has last visible position -1, so lastItem 0 would equal a total of 0;
			// the second check stops a load then.
			if(lastItem == totalItemCount && totalItemCount>0){  
				// Loads while page is at most pageCount, e.g. pageCount 3 allows pages 2 and 3
				// after the first; after that the end toast shows once.
				if(page<=pageCount){
					if(canLoadMore){
						canLoadMore=false;
						// The footer goes on before the thread starts, so it shows while the page
						// loads.
						listView.addFooterView(footerView);
						requestUrl=ApiConfig.shoppingProUrl+page+"&"+filterParams;
						NetworkUtil.checkNetwork(getActivity());
						new Thread(new ShoppingProLoadMoreTask(this)).start();
					}
				}else{
					if(!noMoreShown)
					   Toast.makeText(getActivity(), "亲！没有更多内容了！", Toast.LENGTH_LONG).show();
					noMoreShown=true;
				}
			}
		}
	}

}
