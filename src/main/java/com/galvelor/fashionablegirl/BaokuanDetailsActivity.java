/*
 * Shows one item's details: a header image above a list filled by a background load. The image URL
 * and the content id both arrive in the launching intent. onCreate must run initViews first,
 * because the image is drawn into the header that initViews inflates. It must run
 * readIntentAndLoadImage before loadData, because contentUrl is built from contentId. The load
 * task receives this activity and can use its package-visible fields, such as contentUrl, loader,
 * productList, adapter and handler.
 */
package com.galvelor.fashionablegirl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galvelor.fashionablegirl.adapter.ProductListAdapter;
import com.galvelor.fashionablegirl.data.ApiDataLoader;
import com.galvelor.fashionablegirl.data.ImageLoader;
import com.galvelor.fashionablegirl.model.ProductDetail;
import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.ScreenUtil;

import java.util.List;

public class BaokuanDetailsActivity extends Activity {
	private ImageView backButton;
	private TextView titleView;
	ListView detailList;
	RelativeLayout loadingLayout;
	private LinearLayout headerBox;
	private View headerView;
	private ImageView headerImage;
	List<ProductDetail> productList;
	private ImageLoader imageLoader;
	private LinearLayout.LayoutParams imageParams;
	ProductListAdapter adapter = null;
	LinearLayout.LayoutParams headerParams = null;
	
	private String picUrl;//图片的地址
	private Bitmap bitmap;//图片
	String contentUrl = null;
	private String contentId = null;
	private String love;
	private String countNum;
	private String unusedText;
	
	ApiDataLoader loader = new ApiDataLoader();
	
	Handler handler = new BaokuanDetailsHandler(BaokuanDetailsActivity.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baokuandetails);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		initViews();//初始化界面
		readIntentAndLoadImage();
		loadData();//首次加载初始化数据
		bindListeners();//绑定事件处理
		
	}
	
	/**
	 * 初始化列表界面
	 */
	private void initViews(){
		titleView = (TextView) findViewById(R.id.title);
		backButton = (ImageView) findViewById(R.id.back);
		detailList = (ListView) findViewById(R.id.lv);
		loadingLayout = (RelativeLayout) findViewById(R.id.relativeLayoutPB);
		//设置头部
		headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ScreenUtil.getScreenWidth()*16/72);
		headerView = getLayoutInflater().inflate(R.layout.baokuandetails_header, null);
		// The header is added before any adapter is set, which ListView required on older platform
		// versions.
		detailList.addHeaderView(headerView);
		headerBox = (LinearLayout) headerView.findViewById(R.id.ll);
		headerImage = (ImageView) headerView.findViewById(R.id.iv);
	}
	private void readIntentAndLoadImage(){
		Intent intent = getIntent();
		// Any of these four extras is null if the launching intent omits it. A null content_id
		// still produces a URL ending in "content_id=null".
		picUrl = intent.getStringExtra("pic_url");
		contentId = intent.getStringExtra("content_id");
		love = intent.getStringExtra("love");
		countNum = intent.getStringExtra("count_num");
		
		imageLoader = new ImageLoader(getApplicationContext());
		// The screen width minus a sixteenth-of-twenty share, using integer division. Example: a
		// 320 px screen gives 320 - 16 = 304, and a 720 px screen gives 720 - 36 = 684.
		int height = ScreenUtil.getScreenWidth() - ScreenUtil.getScreenWidth()*16/320;
		
		// Passes the stub drawable along with the URL and the target view. The other numeric
		// arguments go to ImageLoader as they stand.
		imageLoader.displayImage(picUrl, BaokuanDetailsActivity.this, headerImage, 330,R.drawable.stub, 3,height);
	}
	private void loadData(){
		//显示加载进度条
		loadingLayout.setVisibility(View.VISIBLE);
		// Uses the same base URL as the list screen, but keyed by content_id instead of page.
		contentUrl = ApiConfig.BAOKUAN_URL + "content_id="+ contentId;
		new Thread(new BaokuanDetailsLoadTask(BaokuanDetailsActivity.this)).start();
	}
	private void bindListeners(){
		backButton.setOnClickListener(new BaokuanDetailsCloseListener(BaokuanDetailsActivity.this));
	}
	@Override
	protected void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("爆款搭配信息页面");
	}
	@Override
	protected void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("爆款搭配信息页面");
	}

}
