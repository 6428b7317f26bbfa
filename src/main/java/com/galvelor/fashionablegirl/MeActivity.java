/*
 * Builds the "me" page. Six fixed menu rows share one computed height, and two recommendation rows
 * are shown or hidden by the online config value "tuijian_switch". Up to four recommended app
 * items are loaded on a worker thread and drawn by showMenuItems, which applyMenuItems exposes to
 * the handler and listeners. Pressing back does not close the page; it switches the shared tab
 * host to the "nine" tab.
 */
package com.galvelor.fashionablegirl;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galvelor.fashionablegirl.data.ApiDataLoader;
import com.galvelor.fashionablegirl.data.ImageLoader;
import com.galvelor.fashionablegirl.util.ScreenUtil;
import com.galvelor.fashionablegirl.model.AppItem;
import com.galvelor.fashionablegirl.myactivity.BasicActivity;

import java.util.List;

/**
 * 我的
 */
public class MeActivity extends BasicActivity {
	private LinearLayout menuLayout0 = null;
	private LinearLayout menuLayout1 = null;
	private LinearLayout menuLayout2 = null;
	private LinearLayout menuLayout3 = null;
	private LinearLayout menuLayout4 = null;
	private LinearLayout menuLayout5 = null;
	private LinearLayout menuLayout6 = null;
	private LinearLayout menuLayout7 = null;

	/**
	 * These four arrays are parallel: index i in each holds the title, subtitle, icon and
	 * container of the same recommendation slot.
	 */
	private TextView[] titleViews = new TextView[4];
	private TextView[] subtitleViews = new TextView[4];
	private TextView toolbarTitle = null;
	private ImageView[] iconViews = new ImageView[4];
	private LinearLayout[] itemLayouts = new LinearLayout[4];
	List<AppItem> menuItems = null;
	ApiDataLoader helper = new ApiDataLoader();
	private ImageLoader imageLoader = null;

	Handler handler = new MeHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		bindViews();
		loadMenu();
		bindListeners();
	}

	private void loadMenu() {
		new Thread(new MeLoadRunnable(this)).start();
	}

	// Lets the listener classes reach the private showMenuItems.
	static void applyMenuItems(MeActivity activity, List<AppItem> list) {
		activity.showMenuItems(list);
	}

	private void showMenuItems(final List<AppItem> menuItems) {
		// length and count both end up as min(size, 4), or 0 for a null list, so at most four
		// slots are filled.
		int length = 0;
		int count = 0;
		if (menuItems == null) {
			length = 0;
			count = 0;
		} else if (menuItems.size() > 4) {
			count = 4;
			length = count;
		} else {
			length = menuItems.size();
			count = length;
		}

		// The cases fall through on purpose. With 3 items, slots 2, 1 and 0 get listeners. With 0
		// items no case matches, so no listener is set and any set by an earlier call stays. Each
		// listener receives the whole list.
		switch (length) {
		case 4:
			this.itemLayouts[3]
					.setOnClickListener(new MeRecommendFourListener(this, menuItems));
		case 3:
			this.itemLayouts[2]
					.setOnClickListener(new MeRecommendThreeListener(this, menuItems));
		case 2:
			this.itemLayouts[1]
					.setOnClickListener(new MeRecommendTwoListener(this, menuItems));

		case 1:
			this.itemLayouts[0]
					.setOnClickListener(new MeRecommendOneListener(this, menuItems));
		}

		// Slots below count are shown and filled; the rest become INVISIBLE, which keeps their
		// space. With 2 items, slots 0 and 1 show and slots 2 and 3 are hidden.
		for (int i = 0; i < 4; ++i) {
			if (i < count) {
				this.itemLayouts[i].setVisibility(View.VISIBLE);
				// imageLoader is created in bindViews, so this method must not run before
				// bindViews. 70 is the size passed for the icon.
				this.imageLoader.displayImage(menuItems.get(i).getIconUrl(), this,
						this.iconViews[i], 70, R.drawable.stub);
				this.titleViews[i].setText(menuItems.get(i).getTitle());
				this.subtitleViews[i].setText(menuItems.get(i).getDescription());
			} else {
				this.itemLayouts[i].setVisibility(View.INVISIBLE);
			}
		}
	}

	private void bindListeners() {
		toolbarTitle.setOnClickListener(new MeTaobaoLoginListener(this));

		menuLayout0.setOnClickListener(new MeCollectListener(this));

		menuLayout1.setOnClickListener(new MeTaobaoOrderListener(this));

		menuLayout2.setOnClickListener(new MeLogisticsListener(this));

		menuLayout3.setOnClickListener(new MeCartListener(this));

		menuLayout4.setOnClickListener(new MeRecentViewListener(this));

		menuLayout5.setOnClickListener(new MeSettingsListener(this));

		this.menuLayout6.setOnClickListener(new MeMoreRecommendListener(this));
	}

	private void bindViews() {
		// A row is (width - 30) * 8 / 61 tall. A 720 px screen gives 690 * 8 / 61 = 90 px after
		// integer division.
		int height = (ScreenUtil.getScreenWidth() - 30) * 8
				/ 61;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, height);
		imageLoader = new ImageLoader(this);

		menuLayout0 = (LinearLayout) this.findViewById(R.id.ll0);
		menuLayout1 = (LinearLayout) this.findViewById(R.id.ll1);
		menuLayout2 = (LinearLayout) this.findViewById(R.id.ll2);
		menuLayout3 = (LinearLayout) this.findViewById(R.id.ll3);
		menuLayout4 = (LinearLayout) this.findViewById(R.id.ll4);
		menuLayout5 = (LinearLayout) this.findViewById(R.id.ll5);
		menuLayout6 = (LinearLayout) this.findViewById(R.id.ll6);
		menuLayout7 = (LinearLayout) this.findViewById(R.id.ll7);

		// The same params object is reused for the six fixed rows. Rows 6 and 7 keep their layout
		// size.
		menuLayout0.setLayoutParams(params);
		menuLayout1.setLayoutParams(params);
		menuLayout2.setLayoutParams(params);
		menuLayout3.setLayoutParams(params);
		menuLayout4.setLayoutParams(params);
		menuLayout5.setLayoutParams(params);

		toolbarTitle = (TextView) findViewById(R.id.tb_tv2);
		titleViews[0] = (TextView) this.findViewById(R.id.tv0);
		titleViews[1] = (TextView) this.findViewById(R.id.tv1);
		titleViews[2] = (TextView) this.findViewById(R.id.tv2);
		titleViews[3] = (TextView) this.findViewById(R.id.tv3);

		subtitleViews[0] = (TextView) this.findViewById(R.id.tv0_1);
		subtitleViews[1] = (TextView) this.findViewById(R.id.tv1_1);
		subtitleViews[2] = (TextView) findViewById(R.id.tv2_1);
		subtitleViews[3] = (TextView) findViewById(R.id.tv3_1);

		iconViews[0] = (ImageView) this.findViewById(R.id.iv0);
		iconViews[1] = (ImageView) this.findViewById(R.id.iv1);
		iconViews[2] = (ImageView) this.findViewById(R.id.iv2);
		iconViews[3] = (ImageView) this.findViewById(R.id.iv3);

		itemLayouts[0] = (LinearLayout) this.findViewById(R.id.ll7_0);
		itemLayouts[1] = (LinearLayout) this.findViewById(R.id.ll7_1);
		itemLayouts[2] = (LinearLayout) this.findViewById(R.id.ll7_2);
		itemLayouts[3] = (LinearLayout) this.findViewById(R.id.ll7_3);

		MobclickAgent.updateOnlineConfig(this);
		String value = MobclickAgent.getConfigParams(this, "tuijian_switch");
		// A null, empty or "0" value hides both recommendation rows; any other value shows them.
		if (value == null || value.length() == 0 || "0".equals(value)) {
			this.menuLayout6.setVisibility(View.GONE);
			this.menuLayout7.setVisibility(View.GONE);
		} else {
			this.menuLayout6.setVisibility(View.VISIBLE);
			this.menuLayout7.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back selects the "nine" radio button, switches the tab host to that tab and
			// re-enables the sliding menu. It then consumes the key, so this activity is not
			// finished.
			ScreenUtil.getRadioGroup().check(R.id.radio_nine);
			ScreenUtil.getTabHost().setCurrentTabByTag("nine");
			ScreenUtil.getSlidingMenu().setSlidingEnabled(true);
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	};

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("我的界面");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("我的界面");
	}


}
