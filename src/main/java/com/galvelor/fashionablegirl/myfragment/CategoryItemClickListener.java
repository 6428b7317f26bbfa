/*
 * Handles taps in the category list: it clears the selected flag on the row at selectedIndex, sets
 * it on the tapped row, redraws the list, closes the menu and passes the tapped position on.
 */
package com.galvelor.fashionablegirl.myfragment;

import android.view.View;
import android.widget.AdapterView;

import com.galvelor.fashionablegirl.util.ScreenUtil;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final TabbarRightFragment owner;
	
	CategoryItemClickListener(TabbarRightFragment owner){
		this.owner=owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.categories.get(owner.selectedIndex).setSelected(0);//不选中
		owner.selectedIndex=position;
		owner.categories.get(owner.selectedIndex).setSelected(1);//选中
		owner.adapter.notifyDataSetChanged();
		ScreenUtil.getMenuController().closeMenu();
		ScreenUtil.getCategoryReceiver().selectCategory(position);
	}
	
}
