/*
 * Wraps an activity's content in a SlidingMenu. Calls must come in this order: onCreate creates
 * the menu; setContentView and setBehindContentView supply the views; onPostCreate moves the
 * content into the menu. The show and toggle methods pass straight to the menu.
 * onSaveInstanceState records which drawer is open, and onPostCreate opens it again.
 */
package com.galvelor.fashionablegirl.helper;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galvelor.fashionablegirl.myview.SlidingMenu;

/**
 * Holds an activity's SlidingMenu: after onCreate the menu takes the place of the content view
 * (or, with the action bar sliding, of the whole window content) and holds it.
 */
public class SlidingHelper {
	private Activity activity;
	private SlidingMenu slidingMenu;
	private View content;
	private boolean slidingActionBarEnabled = false;

	public SlidingHelper(Activity activity) {
		this.activity = activity;
	}

	public void onCreate(Bundle savedInstanceState) {
		slidingMenu = new SlidingMenu(activity);
	}

	public void onPostCreate(Bundle savedInstanceState) {
		// With the sliding action bar off, setContentView must already have been called, since
		// content is the view that gets moved. With it on, the decor view's first child, which
		// holds the action bar, is moved instead.
		View above = slidingActionBarEnabled ? ((ViewGroup) activity.getWindow().getDecorView()).getChildAt(0) : content;
		ViewGroup parent = (ViewGroup) above.getParent();
		// A view can have only one parent. It must therefore be removed before the menu adopts it,
		// and the menu then takes its place in the old parent.
		parent.removeView(above);
		slidingMenu.setContent(above);
		parent.addView(slidingMenu);
		// If both flags were saved, the left menu is restored first.
		if (savedInstanceState != null && savedInstanceState.getBoolean("SlidingHelper.menu")) {
			slidingMenu.showMenu();
		} else if (savedInstanceState != null && savedInstanceState.getBoolean("SlidingHelper.secondary")) {
			slidingMenu.showSecondaryMenu();
		}
	}

	public View findViewById(int id) {
		// The search runs inside the menu, which after onPostCreate holds both the content and the
		// behind view.
		return slidingMenu.findViewById(id);
	}

	public void onSaveInstanceState(Bundle outState) {
		// The left drawer is saved as the main menu and the right drawer as the secondary menu.
		// onPostCreate reads these keys back.
		outState.putBoolean("SlidingHelper.menu", slidingMenu.isDrawerOpen(Gravity.LEFT));
		outState.putBoolean("SlidingHelper.secondary", slidingMenu.isDrawerOpen(Gravity.RIGHT));
	}

	public void setContentView(View v, ViewGroup.LayoutParams params) {
		// The view is only recorded here. It is attached to the menu in onPostCreate.
		content = v;
	}

	public void setBehindContentView(View v, ViewGroup.LayoutParams params) {
		// slidingMenu must exist by now, so this must be called after onCreate.
		slidingMenu.setMenu(v, params);
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	public void toggle() {
		slidingMenu.toggle();
	}

	public void showContent() {
		slidingMenu.showContent();
	}

	public void showMenu() {
		slidingMenu.showMenu();
	}

	public void showSecondaryMenu() {
		slidingMenu.showSecondaryMenu();
	}

	public void setSlidingActionBarEnabled(boolean b) {
		slidingActionBarEnabled = b;
	}

	/** Back closes an open menu. */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && slidingMenu.isMenuShowing()) {
			slidingMenu.showContent();
			// Returning true consumes the Back key, so the activity does not close while a menu is
			// open.
			return true;
		}
		return false;
	}
}
