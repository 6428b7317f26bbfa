/*
 * Maps each bottom radio button to the TabHost tab with the matching tag and toggles the shared
 * sliding menu. Only the nine tab allows sliding; the discount, shopping, store and me tabs
 * disable it.
 */
package com.galvelor.fashionablegirl;

import android.widget.RadioGroup;

import com.galvelor.fashionablegirl.util.ScreenUtil;

class TabbarRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
	final TabbarActivity activity;
	TabbarRadioCheckListener(TabbarActivity tabbarActivity){
	    activity=tabbarActivity;
	}
	public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		switch (checkedId) {
		case R.id.radio_nine:
			activity.tabHost.setCurrentTabByTag("nine");
			// Sliding must be turned back on here because every other tab switch turns it off. An
			// unknown id changes neither the tab nor the menu.
			ScreenUtil.getSlidingMenu().setSlidingEnabled(true);
			break;
		case R.id.radio_discount:
			activity.tabHost.setCurrentTabByTag("discount");
			ScreenUtil.getSlidingMenu().setSlidingEnabled(false);
			break;
		case R.id.radio_shopping:
			activity.tabHost.setCurrentTabByTag("shopping");
			ScreenUtil.getSlidingMenu().setSlidingEnabled(false);
			break;
		case R.id.radio_store:
			activity.tabHost.setCurrentTabByTag("store");
			ScreenUtil.getSlidingMenu().setSlidingEnabled(false);
			break;
		case R.id.radio_me:
			activity.tabHost.setCurrentTabByTag("me");
			ScreenUtil.getSlidingMenu().setSlidingEnabled(false);
			break;
		default:
			break;
		}
	}
}
