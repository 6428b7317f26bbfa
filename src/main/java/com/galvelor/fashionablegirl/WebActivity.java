/*
 * Screen that shows a web page with a toolbar for back, forward, share, favorite and close, inside
 * a swipe-to-refresh container with a popup bar. onCreate wires the views, reads the launching
 * intent, sets up Umeng sharing, loads the page and only then attaches listeners. That order
 * matters: readIntent needs the buttons and deviceId from bindViews, and initShare uses the share
 * text and image that readIntent fills in. The flag extra picks the mode. Flag 2001 is a product
 * page with favorite and share enabled and a WebSearchRunnable thread started; flags 2002 to 2005
 * hide those two buttons. The listener classes and WebSearchHandler act on the package-visible
 * fields.
 */
package com.galvelor.fashionablegirl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.galvelor.fashionablegirl.model.CollectItem;
import com.galvelor.fashionablegirl.db.CollectDao;
import com.galvelor.fashionablegirl.myactivity.BasicActivity;
import com.galvelor.fashionablegirl.myview.MyWebView;
import com.galvelor.fashionablegirl.util.ChannelUtil;

public class WebActivity extends BasicActivity {

	private ImageView backButton = null;
	private ImageView forwardButton = null;
	private ImageView shareButton = null;
	ImageView collectButton = null;
	private ImageView closeButton = null;
	MyWebView webView = null;
	SwipeRefreshLayout refreshLayout = null;
	private String titleContent = null;

	private String url = null;
	/**
	 * Mode code from the intent's flag extra; it defaults to 0, which falls into the default
	 * branch and leaves every button visible.
	 */
	private int flag = 0;
	private String shareText = null;
	private String shareImage = null;
	private String productName = null;

	ProgressBar progressBar = null;
	CollectItem product = null;

	/**
	 * The favorite state drives the collect button's icon. It is only recomputed for flag 2001; in
	 * every other mode it keeps its initial true.
	 */
	Boolean collected = true;
	CollectDao favoriteStore;
	/**
	 * Script text taken from Umeng online config, or the built-in fallback; this class only stores
	 * it, and its use lies with the listeners and client that read the field.
	 */
	String injectedScript = null;

	LinearLayout popLayout = null;
	TextView popText = null;
	private ImageView popImage = null;
	String shareTitle = null;

	private TelephonyManager telephonyManager;
	private String deviceId;
	/**
	 * Page name for Umeng page timing. readIntent always replaces it with a name ending in WEB,
	 * before onResume first uses it.
	 */
	private String statName = "商品";

	UMSocialService shareService = null;

	@SuppressLint("HandlerLeak")
	Handler handler = new WebSearchHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		bindViews();
		readIntent();
		initShare();
		loadPage();
		bindListeners();
	}

	private void loadPage() {
		MobclickAgent.updateOnlineConfig(this);
		// If the online config has no non-empty js_value, the hard-coded script below is used
		// instead.
		injectedScript = MobclickAgent.getConfigParams(this, "js_value");
		if (injectedScript == null || "".equals(injectedScript)) {
			// fallback script that strips ad frames and third-party branding from the page
			injectedScript = "var removead=document.getElementById('J_smartFrame');"
					+ "removead.parentNode.removeChild(removead);"
					+ "document.getElementById(\"smartAd\").style.visibility=\"hidden\";"
					+ "document.title=document.title.replace(/折800|【天天特价】|一家网/g,'');"
					+ "var tb_title1=document.querySelector(\".d-info\").innerHTML;"
					+ "document.querySelector(\".d-info\").innerHTML=tb_title1.replace(/折800|【天天特价】|一家网/g,'');"
					+ "document.getElementById('J_NoArea').innerHTML='<span>宝贝已抢光</span>';"
					+ "var removetm=document.getElementById('-banner');" + "removetm.parentNode.removeChild(removetm);";
		}
		webView.setDrawingCacheEnabled(true);
		webView.canGoBackOrForward(10);
		webView.loadUrl(url);
		// The history is cleared right after the first loadUrl, so the initial page has no earlier
		// entry to go back to.
		webView.clearHistory();
	}

	/**
	 * Creates the Umeng share service with the default text and image and registers the QQ and
	 * QZone SSO handlers. onActivityResult later looks those handlers up by request code.
	 */
	private void initShare() {
		shareService = com.umeng.socialize.controller.UMServiceFactory.getUMSocialService("com.umeng.share");
		shareService.setShareContent(shareText);
		shareService.setShareMedia(new UMImage(this, shareImage));
		new com.umeng.socialize.sso.UMQQSsoHandler(WebActivity.this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY").addToSocialSDK();
		new QZoneSsoHandler(WebActivity.this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY").addToSocialSDK();
	}

	/**
	 * Builds QQ and QZone share content from productName, product's price, url and shareImage,
	 * falling back to the app logo when shareImage is null. Only flag 2001 sets product and
	 * productName, so this depends on that mode.
	 */
	final void shareProduct() {
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent("刚刚在《" + productName + "》看到了很漂亮的宝贝，只要" + product.getPrice() + "元哦！分享给大家!");
		qqShareContent.setTitle("来自《九块九包邮》");
		if (shareImage == null) {
			qqShareContent.setShareImage(new UMImage(this, R.drawable.logo));
		} else {
			qqShareContent.setShareImage(new UMImage(this, shareImage));
		}
		qqShareContent.setTargetUrl(url);
		shareService.setShareMedia(qqShareContent);

		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent("刚刚在《" + productName + "》看到了很漂亮的宝贝，只要" + product.getPrice() + "元哦！分享给大家!");
		qzone.setTargetUrl(url);
		qzone.setTitle("来自《九块九包邮》");
		if (shareImage == null) {
			qzone.setShareImage(new UMImage(this, R.drawable.logo));
		} else {
			qzone.setShareImage(new UMImage(this, shareImage));
		}
		shareService.setShareMedia(qzone);

	}

	private void readIntent() {
		Intent intent = getIntent();
		flag = intent.getIntExtra("flag", 0);
		statName = intent.getStringExtra("actStats");
		// A missing or empty actStats becomes a fixed name; otherwise WEB is appended, e.g. "home"
		// becomes "homeWEB".
		if (statName == null || statName.length() == 0)
			statName = "不明来历WEB";
		else
			statName += "WEB";
		titleContent = intent.getStringExtra("titleContent");
		url = intent.getStringExtra("url");

		switch (flag) {
		case 2001:
			product = (CollectItem) intent.getSerializableExtra("bean");
			new Thread(new WebSearchRunnable(this)).start();
			// The device id from bindViews is appended as app_oid, e.g. "…?id=5" becomes
			// "…?id=5&app_oid=<oid>". This only works because bindViews runs before readIntent.
			url = intent.getStringExtra("url") + "&app_oid=" + deviceId;
			shareImage = intent.getStringExtra("shareImg");
			productName = getResources().getString(R.string.app_name);
			// This replaces the app-name-only text that bindViews set; it joins the price message,
			// the title and the final url with the appended id.
			shareText = "刚刚在《" + productName + "》看到了很漂亮的宝贝，只要" + product.getPrice() + "元哦！分享给大家!" + titleContent + url;
			favoriteStore = new CollectDao(this);
			// A stored favorite with this product's id shows the collected icon; with none, the
			// uncollected icon and a false state.
			if (favoriteStore.findFavorite(product.getId()) != null) {
				collectButton.setImageResource(R.drawable.web_collected_selector);
				collected = true;
			} else {
				collectButton.setImageResource(R.drawable.web_collect_selector);
				collected = false;
			}
			break;
		case 2002:
			// INVISIBLE: the buttons keep their toolbar space but are hidden and take no taps.
			collectButton.setVisibility(View.INVISIBLE);
			shareButton.setVisibility(View.INVISIBLE);
			break;
		case 2003:
		// Flags 2003 and 2004 fall through to the same handling as 2002 and 2005.
		case 2004:
			collectButton.setVisibility(View.INVISIBLE);
			shareButton.setVisibility(View.INVISIBLE);
			break;
		case 2005:
			collectButton.setVisibility(View.INVISIBLE);
			shareButton.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}

	@SuppressLint("InlinedApi")
	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.tv0);
		forwardButton = (ImageView) findViewById(R.id.tv1);
		shareButton = (ImageView) findViewById(R.id.tv2);
		collectButton = (ImageView) findViewById(R.id.tv3);
		closeButton = (ImageView) findViewById(R.id.tv4);
		webView = (MyWebView) findViewById(R.id.webView);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		popLayout = (LinearLayout) findViewById(R.id.web_pop);
		popText = (TextView) findViewById(R.id.web_pop_tv);
		popImage = (ImageView) findViewById(R.id.web_pop_iv);
		refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipe_refresh);
		refreshLayout.setOnRefreshListener(new Listener());
		refreshLayout.setColorScheme(android.R.color.holo_red_light, android.R.color.white,
				android.R.color.holo_red_light, android.R.color.white);
		shareText = "《" + getResources().getString(R.string.app_name) + "》";
		telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// The id comes from ChannelUtil. Because readIntent uses it in the product url, this must
		// run first.
		deviceId = ChannelUtil.getOid(this);
		MobclickAgent.onEvent(this, "productclick");
	}

	/**
	 * Attaches the page client, the download listener and the click listeners. Each receives this
	 * activity, so each must run after the views and intent data are in place.
	 */
	private void bindListeners() {
		webView.setWebViewClient(new WebPageClient(this));
		webView.setDownloadListener(new WebDownloadListener(this));

		closeButton.setOnClickListener(new WebFinishListener(this));
		collectButton.setOnClickListener(new WebCollectListener(this));
		shareButton.setOnClickListener(new WebShareClickListener(this));
		forwardButton.setOnClickListener(new WebForwardListener(this));
		backButton.setOnClickListener(new WebBackListener(this));
		popLayout.setOnClickListener(new WebSearchClickListener(this));
		popImage.setOnClickListener(new WebHideClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume and onPause bracket the same statName, so Umeng can time how long this page is
		// shown.
		MobclickAgent.onPageStart(statName);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(statName);
	}

	/**
	 * A pull-down gesture reloads the current page in the web view.
	 */
	public class Listener implements SwipeRefreshLayout.OnRefreshListener {
		@Override
		public void onRefresh() {
			webView.reload();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// hand the SSO login result to the matching share handler
		com.umeng.socialize.sso.UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

}
