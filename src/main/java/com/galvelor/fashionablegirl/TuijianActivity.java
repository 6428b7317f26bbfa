/*
 * Shows a list of recommended apps passed in through the launching Intent, or a placeholder image
 * when none was sent. Touches the list does not consume go to a gesture detector. findViews runs
 * before loadIntentData because showList needs the list view and the placeholder. The back button
 * closes the screen through TuijianCloseListener.
 */
package com.galvelor.fashionablegirl;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galvelor.fashionablegirl.adapter.RecommendAdapter;
import com.galvelor.fashionablegirl.gesture.GestureListener;
import com.galvelor.fashionablegirl.model.AppItem;
import com.galvelor.fashionablegirl.myactivity.BasicActivity;

import java.util.List;

/**
 * 软件推荐界面
 */
public class TuijianActivity extends BasicActivity
{
	private GestureDetector gestureDetector;

	private ImageView backButton = null;// 返回按钮
	private ImageView noDataImage = null;// 没有数据时显示的图片
	private ListView listView = null;// 软件推荐列表

	private List<AppItem> items = null;// 软件对象
	private RecommendAdapter adapter = null;// 软件推荐列表适配器

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tuijian);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		//获取控件实例
		findViews();
		//读取数据
		loadIntentData();
		//添加单击监听事件
		bindBackClick();

	}

	/**
	 * 读取数据
	 */
	private void loadIntentData()
	{
		// Unchecked cast: the "list" extra must hold a serializable List of AppItem. If the extra
		// is missing, the result is null.
		items = (List<AppItem>) getIntent().getSerializableExtra("list");
		showList();
	}

	/**
	 * 显示软件列表，没有数据时显示提示图片
	 */
	private void showList()
	{
		// Only null counts as no data. An empty list still gets an adapter, and this code leaves
		// the placeholder as the layout set it.
		if (items != null)
		{
			adapter = new RecommendAdapter(this, items);
			listView.setAdapter(adapter);
		}
		else
		{
			noDataImage.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 返回按钮监听事件
	 */
	private void bindBackClick()
	{
		backButton.setOnClickListener(new TuijianCloseListener(this));
	}

	/**
	 * 控件实例
	 */
	private void findViews()
	{
		backButton = (ImageView) findViewById(R.id.back);
		listView = (ListView) findViewById(R.id.lv);
		noDataImage = (ImageView) findViewById(R.id.no_tuijian_iv);
		gestureDetector = new GestureDetector(this, new GestureListener(this));
	}

	/**
	 * 判断是否滑动事件的。包括单下击事件，长按，滑动
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Returns whether the detector handled the event, in place of the activity's default
		// result.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("软件推荐界面");
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("软件推荐界面");
	}

}
