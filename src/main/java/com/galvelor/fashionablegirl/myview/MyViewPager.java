/*
 * Records where a finger went down. On lift, it calls the listener if the finger moved less than
 * the touch slop on both axes. Every event still goes on to ViewPager, so swiping is unchanged.
 */
package com.galvelor.fashionablegirl.myview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Banner pager that reports a tap that is not a swipe.
 */
public class MyViewPager extends ViewPager {
	private BannerItemClickListener listener;
	private float downX, downY;

	public MyViewPager(Context context) {
		super(context);
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSingleTouchListener(BannerItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The touch slop is in pixels for this display. With a slop of 16, a lift 5 px from the
		// down point counts as a tap and one 40 px away counts as a swipe.
		int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP && listener != null
				&& Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
			listener.onBannerClick();
		}
		return super.onTouchEvent(event);
	}

	public interface BannerItemClickListener {
		void onBannerClick();
	}
}
