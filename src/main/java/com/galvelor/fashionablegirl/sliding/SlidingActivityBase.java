/*
 * Activities that implement this expose their SlidingMenu and pass the menu calls through to it.
 * The three setBehindContentView forms set the left view from a layout id, from a view, or from a
 * view with layout params.
 */
package com.galvelor.fashionablegirl.sliding;

import android.view.View;
import android.view.ViewGroup;

import com.galvelor.fashionablegirl.myview.SlidingMenu;

/**
 * What an activity with a SlidingMenu offers: the behind (left) view and the menu moves.
 */
public interface SlidingActivityBase {

	void setBehindContentView(int layoutResID);

	void setBehindContentView(View view);

	void setBehindContentView(View view, ViewGroup.LayoutParams layoutParams);

	SlidingMenu getSlidingMenu();

	void toggle();

	void showContent();

	void showMenu();

	void showSecondaryMenu();

	void setSlidingActionBarEnabled(boolean slidingActionBarEnabled);
}
