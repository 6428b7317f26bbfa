/*
 * Builds on DrawerLayout. The constructor adds an empty left and right FrameLayout as drawers,
 * setContent places the main view beneath them, and the other setters fill or size the drawers.
 * The show and toggle calls open and close those drawers, and the two mode setters leave
 * DrawerLayout's own behaviour as it is.
 */
package com.galvelor.fashionablegirl.myview;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The content with a menu on the left and a secondary menu on the right, opened by a swipe from
 * the screen edge or by the show calls. Widths are in pixels.
 */
public class SlidingMenu extends DrawerLayout {
	private FrameLayout menu;
	private FrameLayout secondaryMenu;

	public SlidingMenu(Context context) {
		super(context);
		menu = addSide(Gravity.LEFT);
		secondaryMenu = addSide(Gravity.RIGHT);
	}

	private FrameLayout addSide(int gravity) {
		FrameLayout side = new FrameLayout(getContext());
		// Drawers start zero pixels wide, so setBehindWidth and setRightBehindWidth must run
		// before a drawer can show anything.
		addView(side, new LayoutParams(0, LayoutParams.MATCH_PARENT, gravity));
		return side;
	}

	public void setContent(View content) {
		// Index 0 makes the content the first child. DrawerLayout treats a child with no gravity
		// as content and draws the drawers over it.
		addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View view, ViewGroup.LayoutParams params) {
		menu.addView(view, params);
	}

	public void setSecondaryMenu(int layoutResId) {
		// Inflates the layout and attaches it inside the right drawer.
		inflate(getContext(), layoutResId, secondaryMenu);
	}

	public void setBehindWidth(int pixels) {
		// Changes the drawer's existing layout params in place; the new width is used at the next
		// layout pass.
		menu.getLayoutParams().width = pixels;
	}

	public void setRightBehindWidth(int pixels) {
		secondaryMenu.getLayoutParams().width = pixels;
	}

	/** The shadow below API 21; from API 21 on, the shadow width is the menus' elevation. */
	public void setShadowDrawable(int resId) {
		setDrawerShadow(resId, Gravity.LEFT);
	}

	public void setSecondaryShadowDrawable(int resId) {
		setDrawerShadow(resId, Gravity.RIGHT);
	}

	public void setShadowWidth(int pixels) {
		setDrawerElevation(pixels);
	}

	/** Mode 0, the one used, is the menus opening by a swipe from the edge: DrawerLayout's own. */
	public void setTouchModeAbove(int mode) {
	}

	/** Mode 0, the one used: a menu on each side. */
	public void setMode(int mode) {
	}

	public void setSlidingEnabled(boolean enabled) {
		// Locks or unlocks both drawers at once. Locked closed blocks edge swipes, but showMenu
		// and showSecondaryMenu can still open a drawer.
		setDrawerLockMode(enabled ? LOCK_MODE_UNLOCKED : LOCK_MODE_LOCKED_CLOSED);
	}

	public boolean isMenuShowing() {
		return isDrawerOpen(Gravity.LEFT) || isDrawerOpen(Gravity.RIGHT);
	}

	public void toggle() {
		// If either side is open, both close. If both are closed, only the left menu opens, never
		// the right.
		if (isMenuShowing()) {
			showContent();
		} else {
			showMenu();
		}
	}

	public void showContent() {
		closeDrawers();
	}

	public void showMenu() {
		openDrawer(Gravity.LEFT);
	}

	public void showSecondaryMenu() {
		openDrawer(Gravity.RIGHT);
	}
}
