/*
 * Lists the user's saved items read through CollectDao. When the DAO returns null it shows an
 * empty-state image instead. The list is rebuilt on every onResume, so items saved or removed on
 * other screens appear when the user comes back. Each item's layout size is a square of half the
 * screen width, computed once in initViews.
 */
package com.galvelor.fashionablegirl;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galvelor.fashionablegirl.adapter.ContentGridAdapter;
import com.galvelor.fashionablegirl.db.CollectDao;
import com.galvelor.fashionablegirl.gesture.GestureListener;
import com.galvelor.fashionablegirl.model.CollectItem;
import com.galvelor.fashionablegirl.myactivity.BasicActivity;
import com.galvelor.fashionablegirl.util.ScreenUtil;

import java.util.List;

public class CollectActivity extends BasicActivity {
	
	private GestureDetector gestureDetector;
	private ImageView backButton=null;
	private ImageView emptyView=null;
	/**
	 * 与手势捕捉相关
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
	private ListView listView=null;
	private CollectDao collectDao;
	private List<CollectItem> collectList=null;
	private ContentGridAdapter collectAdapter=null;
	private LinearLayout.LayoutParams itemParams=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect);
		
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		initViews();
		bindListeners();
	
		
	}
	/**
	 * Creates a fresh DAO and adapter on every call. Only a null result switches to the empty
	 * image, so an empty but non-null list shows an empty ListView.
	 */
	protected void loadCollectData(){
		collectDao =new CollectDao(this);
		collectList=collectDao.getCollectList();
		if(collectList==null){
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}else{
			
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			collectAdapter=new ContentGridAdapter(
				CollectActivity.this,collectList,
				itemParams);
		listView.setAdapter(collectAdapter);
		}
	}
	
	/**
	 * 绑定监听器
	 */
	private void bindListeners(){
		backButton.setOnClickListener(new CollectCloseListener(
				CollectActivity.this));
		// The empty-state image has its own tap listener, separate from the back button's.
		emptyView.setOnClickListener(new CollectBackListener(
				CollectActivity.this));
	}
	private void initViews(){
		backButton=(ImageView)findViewById(R.id.back);
		listView=(ListView)findViewById(R.id.lv);
		emptyView=(ImageView)findViewById(R.id.no_collect_iv);
		gestureDetector= new GestureDetector(this,
				new GestureListener(this));
		// A square of half the screen width, for example 360 by 360 px on a 720 px wide screen.
		itemParams=new LinearLayout.LayoutParams(
				ScreenUtil.getScreenWidth()/2, ScreenUtil.getScreenWidth()/2);
	}
	@Override
	public void onResume(){
		// onResume always follows onCreate, so the views found in initViews exist before
		// loadCollectData uses them.
		super.onResume();
		//每次载入数据刷新界面
		loadCollectData();
		MobclickAgent.onPageStart("收藏界面");
	}
	@Override
	public void onPause(){
		super.onPause();
		MobclickAgent.onPageEnd("收藏界面");
	}
	
}
