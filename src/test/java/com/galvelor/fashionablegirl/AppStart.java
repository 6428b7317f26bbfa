/*
 * start drives one run of the app. open builds and resumes an activity from an intent, and settle
 * advances the main looper while drawing frames. shoot saves the decor view as a numbered PNG and
 * prints a short text outline built by describe. The shot counter is shared, so file numbers
 * follow the order of the run.
 */
package com.galvelor.fashionablegirl;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: the backend replacement on loopback, then the launcher intent, followed into
 * the main screen and its tabs; each screen reached goes to target/appstart/NN-name.png.
 * Run: mvn -q -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
	/**
	 * Counts shots across the whole test; the first saved file is numbered 01.
	 */
	private int shots;

	@Test
	public void start() throws Exception {
		TestServer.start();
		System.out.println("backend replacement on " + com.galvelor.fashionablegirl.util.ApiConfig.BASE_URL);
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity welcome = open(launcher, 0);
		// Advances the main looper one virtual second before asking which activity the welcome
		// screen started. The result must be a TabbarActivity for the cast below to hold.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		TabbarActivity tabbar = (TabbarActivity) open(shadowOf(welcome).getNextStartedActivity(), 300);
		settle(tabbar, 4000);
		shoot(tabbar, "main screen, startup ad over it gone");
		RadioGroup tabs = (RadioGroup) tabbar.findViewById(R.id.radiogroup);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			// Checking a radio button switches the tab. The tab's activity is then built here from
			// the current tab spec's intent.
			tabs.check(tabs.getChildAt(i).getId());
			// Each tab runs in its own try, so a failing tab is printed and the loop goes on with
			// the next one.
			try {
				Activity tab = open(shadowOf(shadowOf(tabbar.tabHost).getCurrentTabSpec()).getContentAsIntent(), 4000);
				View cat = tab.findViewById(R.id.cat_iv);
				// Only tabs whose layout has the category icon get the menu shots.
				if (cat != null) {
					cat.performClick();
					settle(tabbar, 1000);
					shoot(tabbar, "main screen, category menu opened from tab \"" + tabbar.tabHost.getCurrentTabTag() + "\"");
					// Closes the menus between shots, so that toggle, with both sides closed,
					// opens the left menu.
					tabbar.showContent();
					settle(tabbar, 1000);
					tabbar.toggle();
					settle(tabbar, 1000);
					shoot(tabbar, "main screen, left menu");
					tabbar.showContent();
					settle(tabbar, 1000);
				}
			} catch (Throwable e) {
				System.out.println("tab " + tabbar.tabHost.getCurrentTabTag() + " failed: " + e);
			}
		}
	}

	/** Starts the intent's activity, lets its loads arrive for ms, and shoots it. */
	private Activity open(Intent intent, long ms) throws Exception {
		@SuppressWarnings("unchecked")
		Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// setup runs create, start, post-create and resume and makes the window visible, so the
		// decor view has a size for the shots.
		Activity a = Robolectric.buildActivity(c, intent).setup().get();
		settle(a, ms);
		shoot(a, "started by " + intent);
		return a;
	}

	/** Idles the main looper while the app's threads load, drawing frames so animations run. */
	private static void settle(Activity a, long ms) throws Exception {
		View root = a.getWindow().getDecorView();
		// Sized from the decor view, so the activity must already be laid out.
		Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
		// A wall-clock loop. Each pass moves the looper 20 ms of virtual time, draws a frame, and
		// sleeps 20 ms of real time so background threads can deliver their results. A setting of
		// 4000 ms gives about 100 passes.
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end;) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
			root.draw(canvas);
			Thread.sleep(20);
		}
	}

	private void shoot(Activity a, String what) throws Exception {
		View root = a.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// The counter is increased before formatting, so the third shot, taken of a
		// TabbarActivity, becomes 03-TabbarActivity.png.
		File file = new File("target/appstart", String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName()));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		StringBuilder shows = new StringBuilder();
		describe(root, shows);
		System.out.println(file + ": " + a.getClass().getSimpleName() + " (" + what + ")\n    shows:" + shows);
	}

	private static void describe(View v, StringBuilder out) {
		// Invisible views and everything under them are skipped. The length check at entry stops
		// new output once past 600 characters, though the view that crosses the limit is written
		// in full.
		if (v.getVisibility() != View.VISIBLE || out.length() > 600) {
			return;
		}
		// TextView is tested first, so a button with text shows as [text]. An ImageView shows its
		// content description in angle brackets.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.append(" [").append(((TextView) v).getText()).append(']');
		} else if (v instanceof ImageView && v.getContentDescription() != null) {
			out.append(" <").append(v.getContentDescription()).append('>');
		} else if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
			// A list with an adapter opens {list of N: and its visible children follow before the
			// closing brace added below.
			out.append(" {list of ").append(((AdapterView<?>) v).getAdapter().getCount()).append(":");
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				describe(((ViewGroup) v).getChildAt(i), out);
			}
		}
		if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
			out.append('}');
		}
	}
}
