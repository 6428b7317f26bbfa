package com.galvelor.fashionablegirl;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click handler that marks the clicked tab through selectTab and moves the ViewPager to the
 * same position, keeping the tab strip and the pages in step.
 */
class ValueItemClickListener implements AdapterView.OnItemClickListener {
	final ValueActivity activity;
    ValueItemClickListener(ValueActivity valueActivity){
        activity=valueActivity;
    }
		@Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            activity.selectTab(position);
            activity.viewPager.setCurrentItem(position);
        }
}
