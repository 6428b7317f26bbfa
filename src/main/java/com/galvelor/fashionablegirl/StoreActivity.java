/*
 * Channel screen holding eight tab buttons that each get their own click listener built with this
 * activity, inside a container sized from the screen width. onCreate loads the layout and reports
 * the app start to the push service. It then runs initViews before bindClickListeners, because the
 * button fields stay null until they are looked up. The back key switches the shared tab host
 * instead of closing the screen, and analytics page tracking is opened in onResume and closed in
 * onPause.
 */
package com.galvelor.fashionablegirl;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galvelor.fashionablegirl.util.ScreenUtil;
import com.galvelor.fashionablegirl.myactivity.BasicActivity;

/**
 * 这里是频道主界面，主要是8个频道的按钮
 */
public class StoreActivity extends BasicActivity {

	private TextView tabButton1 = null;
	private TextView tabButton2 = null;
	private TextView tabButton3 = null;
	private TextView tabButton4 = null;
	private TextView tabButton5 = null;
	private TextView tabButton6 = null;
	private TextView tabButton7 = null;
	private TextView tabButton8 = null;
	private LinearLayout tabContainer = null;
	/**
	 * Built in initViews and applied to tabContainer, so it must exist before setLayoutParams is
	 * called.
	 */
	private LinearLayout.LayoutParams tabLayoutParams = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store);
		PushAgent.getInstance(this.getApplicationContext()).onAppStart();

		initViews();
		// Must follow initViews, since each tab field is null until findViewById fills it in.
		bindClickListeners();
	}

	private void bindClickListeners() {
		tabButton1.setOnClickListener(new StoreTabClickListener1(this));
		tabButton2.setOnClickListener(new StoreTabClickListener2(this));
		tabButton3.setOnClickListener(new StoreTabClickListener3(this));
		tabButton4.setOnClickListener(new StoreTabClickListener4(this));
		tabButton5.setOnClickListener(new StoreTabClickListener5(this));
		tabButton6.setOnClickListener(new StoreTabClickListener6(this));
		tabButton7.setOnClickListener(new StoreTabClickListener7(this));
		tabButton8.setOnClickListener(new StoreTabClickListener8(this));
	}

	private void initViews() {
		// Multiplying before dividing keeps integer precision: a 720 px screen gives 720*155/160 =
		// 697 wide, and the height below is 697*4/3 = 929.
		int containerWidth = ScreenUtil.getScreenWidth() * 155 / 160;
		tabLayoutParams = new LinearLayout.LayoutParams(containerWidth,
				containerWidth * 4 / 3);
		tabButton1 = (TextView) this.findViewById(R.id.tv1);
		tabButton2 = (TextView) this.findViewById(R.id.tv2);
		tabButton3 = (TextView) this.findViewById(R.id.tv3);
		tabButton4 = (TextView) this.findViewById(R.id.tv4);
		tabButton5 = (TextView) this.findViewById(R.id.tv5);
		tabButton6 = (TextView) this.findViewById(R.id.tv6);
		tabButton7 = (TextView) this.findViewById(R.id.tv7);
		tabButton8 = (TextView) this.findViewById(R.id.tv8);
		tabContainer = (LinearLayout) this.findViewById(R.id.ll);
		tabContainer.setLayoutParams(tabLayoutParams);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back is consumed by returning true, so the activity is not finished: the shared radio
		// group and tab host switch to the "nine" tab and the sliding menu is re-enabled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ScreenUtil.getRadioGroup().check(R.id.radio_nine);
			ScreenUtil.getTabHost().setCurrentTabByTag("nine");
			ScreenUtil.getSlidingMenu().setSlidingEnabled(true);
			result = true;
		} else {
			// Every other key keeps the default handling.
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause, so each visit is recorded under the same page name.
		MobclickAgent.onPageStart("频道界面");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("频道界面");
	}
}
