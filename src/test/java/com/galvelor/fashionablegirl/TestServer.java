package com.galvelor.fashionablegirl;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Starts the backend replacement once per test JVM and waits on the app's background work. */
public final class TestServer {
	public static final int PORT = java.net.URI.create(com.galvelor.fashionablegirl.util.ApiConfig.BASE_URL).getPort();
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
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
		}
	}
}
