package com.galvelor.fashionablegirl.gesture;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GestureListenerTest {

	@Test
	public void onlyARightwardFlingFinishes() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		GestureListener listener = new GestureListener(activity);
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0);
		listener.onFling(down, MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 50, 110, 0), -2000, 0);
		listener.onFling(down, MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 320, 400, 0), 0, 2000);
		assertFalse(activity.isFinishing());
		listener.onFling(down, MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 600, 120, 0), 2000, 0);
		assertTrue(activity.isFinishing());
	}
}
