/*
 * Shows one join entry: onCreate takes the "Url" extra and a JoinInfo from ScreenUtil, binds the
 * views, sizes the join strip, fills in text and image, then attaches click listeners. showDetails
 * sets the draw button's label, colour and the state field from two ScreenUtil values. loadDetails
 * builds requestUrl from the entry's phone and the app oid, shows the item layout and starts a
 * worker thread. The runnables, listeners and handler each receive this activity; runDelayed posts
 * a refresh runnable after a delay.
 */
package com.galvelor.fashionablegirl;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.galvelor.fashionablegirl.data.ApiDataLoader;
import com.galvelor.fashionablegirl.data.ImageLoader;
import com.galvelor.fashionablegirl.util.ChannelUtil;
import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.ScreenUtil;
import com.galvelor.fashionablegirl.model.JoinInfo;

public class HuodongDetailsActivity extends Activity {
	private ImageView backButton;
	private TextView titleView;

	private TextView priceView;
	private TextView countView;
	private TextView numberView;
	private TextView descView;
	private TextView weixinButton;
	private TextView qqButton;

	private LinearLayout.LayoutParams joinParams;
	private RelativeLayout.LayoutParams itemParams;
	private ImageView imageView;

	ApiDataLoader helper = new ApiDataLoader();
	TextView drawButton;
	TextView joinedView;
	private LinearLayout joinLayout;
	String url;
	String requestUrl;
	private JoinInfo lottery;
	boolean joined = false;
	int state = 0;// 0 没抽奖 1 抽了 2 不是时候

	private String appKey = "YOUR_APP_KEY";

	public ImageLoader adLoader;
	private String imageSuffix = "";
	private int imageSize = 720;
	RelativeLayout itemLayout;

	JoinInfo cachedLottery;
	Handler handler = new HuodongDetailsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.huodong);
		adLoader = new ImageLoader(this);

		readUrlExtra();
		// lottery must be assigned before bindViews, because bindViews calls showDetails, which
		// dereferences it.
		lottery = ScreenUtil.getJoinInfo();
		bindViews();
		bindListeners();
	}

	private void readUrlExtra() {
		Bundle extras = getIntent().getExtras();
		// Assumes the launching intent carries extras; getExtras() returns null when it has none.
		this.url = extras.getString("Url");
	}

	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.back);
		itemLayout = (RelativeLayout) findViewById(R.id.rl_item);
		imageView = (ImageView) findViewById(R.id.iv);
		drawButton = (TextView) findViewById(R.id.tv_btn);
		titleView = (TextView) findViewById(R.id.tv1);
		priceView = (TextView) findViewById(R.id.tv2);
		countView = (TextView) findViewById(R.id.tv3);
		numberView = (TextView) findViewById(R.id.tv4);
		joinedView = (TextView) findViewById(R.id.tv5);
		descView = (TextView) findViewById(R.id.tv6);
		this.qqButton = (TextView) findViewById(R.id.tv_addQQ);
		joinLayout = (LinearLayout) findViewById(R.id.ll_canyu);
		weixinButton = (TextView) findViewById(R.id.openWinXin);
		applyLayoutParams();
		// Runs last in bindViews, since it writes into every view looked up above.
		showDetails();
	}

	private void applyLayoutParams() {
		// The strip spans the screen width and is 4/72 of it tall, so a 720 px wide screen gives
		// 720 * 4 / 72 = 40 px.
		joinParams = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(),
				ScreenUtil.getScreenWidth() * 4 / 72);
		joinLayout.setLayoutParams(joinParams);
	}

	private void bindListeners() {
		this.backButton.setOnClickListener(new HuodongCloseListener(this));
		drawButton.setOnClickListener(new HuodongDetailsClickListener(this));
		weixinButton.setOnClickListener(new DetailsWeixinClick(this));
	}

	protected void loadDetails() {
		// Parameters are appended with '&' and concatenated as-is, with no URL encoding. The base
		// URL is therefore expected to already hold a query part.
		requestUrl = ApiConfig.lotteryJoinUrl
				+ "&phone="
				+ this.lottery.getPhone()
				+ "&app_oid="
				+ ChannelUtil.getAppOid(this);
		itemLayout.setVisibility(View.VISIBLE);
		// requestUrl and the visible item layout are set before the thread starts, so both are in
		// place when the worker runs.
		new Thread(new HuodongDetailsDataRunnable(this)).start();
	}

	protected void showDetails() {
		// Only the exact string "true" opens the draw; null or any other value gives state 2.
		// Within the open window, only joinedState "no" gives state 0. Any other value, including
		// null, is treated as already joined (state 1).
		if ("true".equals(ScreenUtil.getLotteryTimeFlag())) {
			if ("no".equals(this.lottery.getJoinedState())) {
				this.drawButton.setText("我要抽奖");
				this.drawButton.setBackgroundResource(R.color.main_color);
				this.state = 0;
			} else {
				this.drawButton.setText("已参与抽奖");
				this.drawButton.setBackgroundResource(R.color.choujiang1);
				this.state = 1;
			}
		} else {
			this.drawButton.setText("未至抽奖时间段");
			this.drawButton.setBackgroundResource(R.color.choujiang1);
			this.state = 2;
		}

		this.titleView.setText(lottery.getTitle());
		this.priceView.setText("原价:￥" + lottery.getOriginalPrice());
		this.countView.setText("数量:" + lottery.getCount());
		this.numberView.setText(lottery.getPhone());
		this.joinedView.setText(lottery.getJoinCount() + "人参与");
		this.descView.setText(lottery.getDescription());
		// imageSuffix is empty, so the image URL is used unchanged. The call also passes 720 as
		// the size, the stub drawable as placeholder and the screen width.
		this.adLoader.displayScaledImage(lottery.getImageUrl() + imageSuffix, this,
				this.imageView, imageSize, R.drawable.stub, 3, ScreenUtil.getScreenWidth());
	}

	final void loadInBackground() {
		new Thread(new HuodongDetailsExtraRunnable(this)).start();
	}

	final void runDelayed(int delay) {
		// A new Handler binds to the calling thread's Looper, so this must be called from a thread
		// that has one, such as the main thread. delay is in milliseconds.
		Handler handler = new Handler();
		handler.postDelayed(new HuodongDetailsRefreshRunnable(this), delay);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page name "活动界面" must match the one passed to onPageEnd in onPause so the page is timed
		// as one visit.
		MobclickAgent.onPageStart("活动界面");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("活动界面");
		MobclickAgent.onPause(this);
	}
}
