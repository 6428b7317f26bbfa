/*
 * Tab click handler for DiscountActivity. When tab 0 is selected it moves the pager to page 1,
 * marks tab1 as active and tab0 as inactive, and records a button_click analytics event through
 * MobclickAgent. A click while tab 1 is already selected does nothing.
 */
package com.galvelor.fashionablegirl;

import android.graphics.Color;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class DiscountTodayTabListener implements View.OnClickListener {

    final DiscountActivity activity;

    DiscountTodayTabListener(DiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedTab == 0) {
            activity.pager.setCurrentItem(1);
            // selectedTab is also read and written by DiscountBrandTabListener, so each click
            // changes the guard for the other tab.
            activity.selectedTab = 1;

            activity.tab1.setTextColor(Color.parseColor("#c21e13"));
            // The plain setTextSize(float) call takes the size in sp, so the active tab is 16sp
            // and the inactive one 14sp.
            activity.tab1.setTextSize(16);
            activity.tab1.setBackgroundResource(R.drawable.discount_store_bg_02);

            activity.tab0.setTextColor(Color.parseColor("#000000"));
            activity.tab0.setTextSize(14);
            activity.tab0.setBackgroundResource(R.drawable.discount_store_bg_01);

            // 友盟统计
            MobclickAgent.onEvent(activity, "button_click", "折扣店_今日top");
        }
    }
}
