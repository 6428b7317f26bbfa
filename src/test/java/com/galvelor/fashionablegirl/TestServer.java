/*
 * Shared helpers for the Robolectric tests. start brings up the backend once, on the port taken
 * from ApiConfig.BASE_URL. waitFor drains the main looper while app threads do their network work,
 * and tap dispatches a real down/up touch pair.
 */
package com.galvelor.fashionablegirl;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Callable;

/** Starts the backend replacement once per test JVM and waits on the app's background work. */
public final class TestServer {
	/**
	 * Taken from BASE_URL so that the app's own requests reach the backend started here.
	 */
	public static final int PORT = java.net.URI.create(com.galvelor.fashionablegirl.util.ApiConfig.BASE_URL).getPort();
	/**
	 * Guarded by start's lock. It becomes true even after a bind failure, so later calls never
	 * retry.
	 */
	private static boolean started;

	public static synchronized void start() throws Exception {
		if (!started) {
			try {
				backend.BackendServer.start(PORT);
			} catch (java.net.BindException alreadyRunning) {
				// another sandbox or JVM serves this port
			}
			started = true;
		}
	}

	/** Runs the main looper until the condition holds (the app loads on its own threads). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// The deadline is ten seconds after the first poll.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Runs posted callbacks on the main thread, while background threads carry on during
			// the sleep below.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			// The 20 ms pause between polls gives the app's threads time to progress.
			Thread.sleep(20);
		}
	}

	/** Touches the middle of a laid-out view through its window, as a finger would. */
	public static void tap(View view) {
		// a moving strip takes the touch to stop itself, so let it settle first
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// The centre of the view in window coordinates; for example, an 80-px-wide tab at x 160 is
		// hit at x 200.
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		View window = view.getRootView();
		long t = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// UP follows DOWN by 50 ms at the same spot, so the pair reads as a tap rather than a
		// drag.
		window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		// a list clicks once its pressed state has shown
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
	}
}
