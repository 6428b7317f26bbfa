/*
 * Main "nine" screen: hosts a NineFragment in R.id.container and registers it with ScreenUtil.
 * onCreate enables push and starts several SDKs, JPush tags, feedback sync, the update check and
 * online config. When the config value "clear_cache" is "1", it empties two file caches. It then
 * starts a background load task, wires two image buttons and sets up Baidu statistics. Back opens
 * a confirmation dialog whose buttons are handled by listeners that receive this activity.
 */
package com.galvelor.fashionablegirl;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galvelor.fashionablegirl.cache.DataFileCache;
import com.galvelor.fashionablegirl.cache.NineRedFileCache;
import com.galvelor.fashionablegirl.util.ChannelUtil;
import com.galvelor.fashionablegirl.data.ApiDataLoader;
import com.galvelor.fashionablegirl.util.ScreenUtil;
import com.galvelor.fashionablegirl.jpush.JPushHelper;
import com.galvelor.fashionablegirl.myactivity.BasicFragmentActivity;
import com.galvelor.fashionablegirl.myfragment.NineFragment;

public class NineNewActivity extends BasicFragmentActivity {
	Boolean enabled = false;
	ApiDataLoader helper = new ApiDataLoader();

	ImageView dianleButton = null;
	Handler handler = new NineNewHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nine_new);
		PushAgent.getInstance(this).enable();
		PushAgent.getInstance(this).onAppStart();

		// After recreation the fragment manager has restored the fragment on screen, and that one
		// is registered with ScreenUtil.
		NineFragment fragment = savedInstanceState == null ? new NineFragment()
				: (NineFragment) getSupportFragmentManager().findFragmentById(R.id.container);
		ScreenUtil.setNineFragment(fragment);
		// The fragment is added only on first creation; after recreation the restored one is
		// reused, so a second copy is not stacked in the container.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commit();
		}
		com.beyond.c.a(this, "YOUR_APP_ID");

		this.initServices();

		dianleButton = (ImageView) this.findViewById(R.id.dianle_bu);

		loadInBackground();

		findViewById(R.id.cat_iv).setOnClickListener(
				new NineNewActionClick(this));

		dianleButton.setOnClickListener(new NineNewPointsClick(this));

		this.initStatistics();

	}

	private void initStatistics() {
		StatService.setAppChannel(this, ChannelUtil.getChannel(this), true);
		StatService.setOn(this, 1);
		StatService.setDebugOn(false);
	}

	private void loadInBackground() {
		new Thread(new NineNewLoadTask(this)).start();
	}

	private void initServices() {

		JPushHelper jpushHelper = new JPushHelper(this);

		jpushHelper.setTags(this.getResources().getString(
				R.string.version_name_tag));
		jpushHelper.initJPush();
		com.umeng.fb.FeedbackAgent agent = new com.umeng.fb.FeedbackAgent(this);
		agent.sync();
		com.umeng.update.UmengUpdateAgent.update(this.getParent());
		MobclickAgent.updateOnlineConfig(this);
		String clearCache = MobclickAgent.getConfigParams(this, "clear_cache");
		// Only the exact value "1" clears both caches and shows a toast; any other value or null
		// leaves them alone.
		if (clearCache != null && "1".equals(clearCache)) {
			NineRedFileCache nineRedFileCache = new NineRedFileCache(this);
			DataFileCache dataFileCache = new DataFileCache(this);

			nineRedFileCache.clear();
			dataFileCache.clear();
			Toast.makeText(this, "缓存太多，已清理！O(∩_∩)O", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The dialog only asks; returning true consumes back so the activity stays open until
			// a button's listener acts.
			new AlertDialog.Builder(this).setTitle("退出 潮流女装？")
					.setMessage("您确定要退出 潮流女装 吗？")
					.setPositiveButton("确定", new NineExitConfirm(this))
					.setNegativeButton("取消", new NineNewCancelListener(this))
					.show();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	};

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("新九块九界面");
		StatService.onResume(this);

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("新九块九界面");
		StatService.onPause(this);
	}

}
