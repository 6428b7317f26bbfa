/*
 * Shows the category list and marks the chosen row. onCreateView takes the categories from
 * ProductRepository and marks selectedIndex. onActivityCreated then builds the adapter and binds
 * CategoryItemClickListener, which moves the mark through the shared categories, adapter and
 * selectedIndex.
 */
package com.galvelor.fashionablegirl.myfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galvelor.fashionablegirl.R;
import com.galvelor.fashionablegirl.adapter.NineCatAdapter;
import com.galvelor.fashionablegirl.data.ProductRepository;
import com.galvelor.fashionablegirl.util.ScreenUtil;
import com.galvelor.fashionablegirl.model.CategoryItem;

import java.util.List;

/**
 * 分类列表
 * 
 */
public class TabbarRightFragment extends BasicFragment{
	
	// 布局属性
	private LinearLayout.LayoutParams itemLayoutParams=null;
	private ListView listView=null;
	private ProductRepository categoryRepository=new ProductRepository();
	List<CategoryItem> categories=null;
	NineCatAdapter adapter=null;
	/**
	 * Index of the row whose selected flag is 1; CategoryItemClickListener moves it, and it
	 * survives view recreation.
	 */
	int selectedIndex=0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v=inflater.inflate(R.layout.fragment_tabbar_right, null);
		// Rows are 2/5 by 1/7 of the screen width, e.g. a width of 1080 gives 432 by 154.
		itemLayoutParams= new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth() * 2 / 5,ScreenUtil.getScreenWidth() / 7);
		listView=(ListView) v.findViewById(R.id.cat_lv);
		categories=categoryRepository.getCategories();
		// Marks the category at selectedIndex; an empty category list makes get throw here.
		categories.get(selectedIndex).setSelected(1);
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		setupAdapter();
		bindListeners();
		super.onActivityCreated(savedInstanceState);
	}
	
	/*
	 * 监听器
	 */
	private void bindListeners(){
		listView.setOnItemClickListener(new CategoryItemClickListener(this));
	}
	
	/*
	 * 加载数据适配器
	 */
	private void setupAdapter(){
		adapter=new NineCatAdapter(getActivity(), categories, itemLayoutParams);
		listView.setAdapter(adapter);
	}

}
