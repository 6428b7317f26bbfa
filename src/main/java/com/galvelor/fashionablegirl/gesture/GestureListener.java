/*
 * Closes the given activity on a rightward fling.
 */
package com.galvelor.fashionablegirl.gesture;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 判断是否滑动事件：向右横向滑动时关闭当前界面
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {
	private Activity activity;

	public GestureListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// The fling's first event can be null, and then the gesture is ignored.
		if (e1 == null)
			return false;
		float dx = e2.getX() - e1.getX();
		// Example: dx 150 and dy -40 finishes the activity, because 150 > 100 and 150 > 40. A dx
		// of 80, or dx 150 with dy 200, does not.
		if (dx > 100 && dx > Math.abs(e2.getY() - e1.getY())) {
			activity.finish();
			return true;
		}
		return false;
	}
}
