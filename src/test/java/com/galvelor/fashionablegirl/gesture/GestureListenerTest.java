/*
 * Drives SetActivity.onTouchEvent with hand-built down, move and up events to check the swipe-back
 * gesture.
 */
package com.galvelor.fashionablegirl.gesture;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.galvelor.fashionablegirl.SetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Swipe back: a fling to the right closes the screen, other flings don't. */
@RunWith(RobolectricTestRunner.class)
public class GestureListenerTest {
	/**
	 * Each fling starts at (300,300), passes the midpoint at 20 ms and ends at (toX,toY) at 40 ms,
	 * all with a down time of 0.
	 */
	static void fling(SetActivity activity, float toX, float toY) {
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0));
		activity.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, (300 + toX) / 2, (300 + toY) / 2, 0));
		activity.onTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	@Test
	public void aRightwardFlingClosesTheScreen() {
		SetActivity activity = Robolectric.buildActivity(SetActivity.class).setup().get();
		// A leftward fling (dx -300, dy 10) and a mostly downward one (dx 20, dy 400) leave the
		// screen open. Only the rightward one (dx 400, dy 20) finishes it.
		fling(activity, 0, 310);
		fling(activity, 320, 700);
		assertFalse(activity.isFinishing());
		fling(activity, 700, 320);
		assertTrue(activity.isFinishing());
	}
}
