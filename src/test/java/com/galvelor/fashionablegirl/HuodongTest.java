/*
 * Tests share the static phone and ScreenUtil's login, token and lottery-time flags. reset clears
 * those flags before each test, so every test starts logged out with no draw time known. The
 * lottery helper builds a JoinInfo from a joined flag and up to three start times. The details
 * helper saves that JoinInfo and opens the detail screen on a token URL, so each test sets the
 * button's state through just those two values. The join test calls the backend and needs a phone
 * number the backend has not yet seen.
 */
package com.galvelor.fashionablegirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvelor.fashionablegirl.model.JoinInfo;
import com.galvelor.fashionablegirl.util.ApiConfig;
import com.galvelor.fashionablegirl.util.ScreenUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The event flow: login page, lottery details, joining the draw; and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class HuodongTest {
	// the backend lets each phone join once (and may outlive this JVM)
	static String phone = String.valueOf(13900000000L + System.currentTimeMillis() % 100000000);

	@Before
	public void reset() throws Exception {
		TestServer.start();
		ScreenUtil.setLoginFlag(null);
		ScreenUtil.setTokenFlag(null);
		ScreenUtil.setLotteryTimeFlag(null);
	}

	/**
	 * Arguments are positional; 128 is the joined count the screen shows as 128人参与. With no start
	 * times, the array holds three nulls.
	 */
	static JoinInfo lottery(String joined, String... startTimes) {
		return new JoinInfo(joined, "true", phone, "1", "奖品", "", "99", "0", "5", "128", "", "说明",
				startTimes.length == 0 ? new String[3] : startTimes);
	}

	/**
	 * The time flag is stored before the screen is built, since the screen reads it while setting
	 * up the button.
	 */
	static HuodongDetailsActivity details(String timeFlag, String joined) {
		ScreenUtil.setLotteryTimeFlag(timeFlag);
		ScreenUtil.saveLottery(lottery(joined));
		Intent intent = new Intent().putExtra("Url", ApiConfig.BASE_URL + "huodong/info?token=t1&phone=13800000000");
		return Robolectric.buildActivity(HuodongDetailsActivity.class, intent).setup().get();
	}

	@Test
	public void loginPageLeadsToTheDetails() throws Exception {
		HuodongLoginWebActivity a = Robolectric.buildActivity(HuodongLoginWebActivity.class).setup().get();
		WebView web = (WebView) a.findViewById(R.id.webview);
		assertEquals(ApiConfig.huodongLoginUrl, shadowOf(web).getLastLoadedUrl());
		// a link without a token stays put; the login form hands on a token
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ApiConfig.BASE_URL + "page/faq?x=1");
		assertEquals(View.GONE, a.itemLayout.getVisibility());
		// A URL with a token and a phone: after 500 ms of looper time, the login screen finishes,
		// opens the details on the same URL, and saves the phone from its query.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ApiConfig.BASE_URL + "huodong/info?token=t1&phone=13800000000");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		TestServer.waitFor(a::isFinishing);
		Intent details = shadowOf(a).getNextStartedActivity();
		assertEquals(HuodongDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertTrue(details.getStringExtra("Url").contains("token=t1"));
		assertEquals("13800000000", ScreenUtil.getJoinInfo().getPhone());
		// next time the event page opens straight away
		HuodongLoginWebActivity again = Robolectric.buildActivity(HuodongLoginWebActivity.class).setup().get();
		assertEquals(ApiConfig.huodongWebUrl, shadowOf((WebView) again.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void joiningTheDrawCountsTheNewPlayer() throws Exception {
		// Adding one gives this run a number the earlier join in this JVM did not use.
		phone = String.valueOf(Long.parseLong(phone) + 1);
		// Time flag true and joined no leave the draw button active.
		HuodongDetailsActivity a = details("true", "no");
		assertEquals("128人参与", a.joinedView.getText().toString());
		a.drawButton.performClick();
		// State 1 marks a successful join; the shown count must then exceed the 128 it started
		// from.
		TestServer.waitFor(() -> a.state == 1);
		assertEquals("成功参与抽奖！", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		TestServer.waitFor(() -> a.itemLayout.getVisibility() == View.GONE);
		assertTrue(Integer.parseInt(a.joinedView.getText().toString().replace("人参与", "")) > 128);
		// the same phone cannot join twice
		HuodongDetailsActivity again = details("true", "no");
		again.drawButton.performClick();
		TestServer.waitFor(() -> again.itemLayout.getVisibility() == View.GONE);
		assertEquals("参与抽奖失败,或该号码已经参与抽奖！", ShadowToast.getTextOfLatestToast());
		// Message 1001 is the network failure, with its own toast.
		again.handler.handleMessage(again.handler.obtainMessage(1001));
		assertEquals("抱歉！当前网络不稳定，参与抽奖失败;请重新打开软件...", ShadowToast.getTextOfLatestToast());
		// The openWinXin button starts an activity in the com.tencent.mm package.
		a.findViewById(R.id.openWinXin).performClick();
		assertEquals("com.tencent.mm", shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
	}

	@Test
	public void theButtonsThreeStates() {
		// Each case gives the time flag, joined flag, label and state: true and no give 0, true
		// and yes give 1, and a null flag gives 2.
		String[][] cases = { { "true", "no", "我要抽奖", "0" }, { "true", "yes", "已参与抽奖", "1" }, { null, "no", "未至抽奖时间段", "2" } };
		for (String[] c : cases) {
			HuodongDetailsActivity a = details(c[0], c[1]);
			assertEquals(c[2], ((TextView) a.findViewById(R.id.tv_btn)).getText().toString());
			assertEquals(Integer.parseInt(c[3]), a.state);
		}
		// A flag of false also blocks the draw: tapping only toasts and starts nothing.
		HuodongDetailsActivity notYet = details("false", "no");
		notYet.drawButton.performClick();
		assertEquals("未至抽奖时间段", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(notYet).getNextStartedActivity());
	}

	@Test
	public void theDrawOpensAtTheFirstStartTime() {
		// Message 1002 sets the flag from the first start time alone. 00:00 has passed on any day,
		// giving true; 24:00 is never reached and null means no start, both giving false.
		String[][] cases = { { "00:00", "true" }, { "24:00", "false" }, { null, "false" } };
		for (String[] c : cases) {
			HuodongLoginWebActivity a = Robolectric.buildActivity(HuodongLoginWebActivity.class).setup().get();
			a.lottery = lottery("no", c[0], null, null);
			a.handler.handleMessage(a.handler.obtainMessage(1002));
			assertEquals(c[1], ScreenUtil.getLotteryTimeFlag());
		}
	}
}
