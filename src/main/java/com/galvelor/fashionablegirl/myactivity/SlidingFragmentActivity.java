/*
 * FragmentActivity that hands sliding-menu behaviour to a SlidingHelper created in onCreate. State
 * saving, content and behind-view setters, view lookup, key-up handling and the menu show and
 * toggle calls all go to that helper. A subclass must call super.onCreate before setting any view,
 * because every setter below dereferences the helper.
 */
package com.galvelor.fashionablegirl.myactivity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galvelor.fashionablegirl.helper.SlidingHelper;
import com.galvelor.fashionablegirl.myview.SlidingMenu;
import com.galvelor.fashionablegirl.sliding.SlidingActivityBase;

public class SlidingFragmentActivity extends FragmentActivity implements SlidingActivityBase {

	private SlidingHelper slidingHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		  // Built right after super.onCreate, so a subclass onCreate can set content and behind
		  // views once its own super call returns.
		  slidingHelper = new SlidingHelper(this);
		  slidingHelper.onCreate(savedInstanceState);
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		slidingHelper.onPostCreate(savedInstanceState);
	}

	@Override
	public View findViewById(int id) {
		// The activity's own hierarchy is searched first, and the helper's lookup is used only
		// when that finds nothing.
		View v = super.findViewById(id);
		if (v != null)
			return v;
		return slidingHelper.findViewById(id);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		slidingHelper.onSaveInstanceState(outState);
	}

	@Override
	public void setContentView(int id) {
		// Inflating with a null parent and then using the MATCH_PARENT overload sends every form
		// of setContentView through the three-argument method, so the helper sees each content
		// view.
		setContentView(getLayoutInflater().inflate(id, null));
	}

	@Override
	public void setContentView(View v) {
		setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setContentView(View v, ViewGroup.LayoutParams params) {
		// The view goes to the window first and is then passed to the helper with the same params.
		super.setContentView(v, params);
		slidingHelper.setContentView(v, params);
	}

	@Override
	public void setBehindContentView(int viewId) {
		setBehindContentView(getLayoutInflater().inflate(viewId, null));
	}

	@Override
	public void setBehindContentView(View v) {
		setBehindContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setBehindContentView(View v, ViewGroup.LayoutParams params) {
		// Unlike the content view, the behind view goes only to the helper and never to the
		// window.
		slidingHelper.setBehindContentView(v, params);
	}

	@Override
	public SlidingMenu getSlidingMenu() {
		return slidingHelper.getSlidingMenu();
	}

	@Override
	public void toggle() {
		slidingHelper.toggle();
	}

	@Override
	public void showContent() {
		slidingHelper.showContent();
	}

	@Override
	public void showMenu() {
		slidingHelper.showMenu();
	}

	@Override
	public void showSecondaryMenu() {
		slidingHelper.showSecondaryMenu();
	}

	@Override
	public void setSlidingActionBarEnabled(boolean b) {
		slidingHelper.setSlidingActionBarEnabled(b);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The helper gets key-up events first, and when it returns true the default Activity
		// handling is skipped.
		if (slidingHelper.onKeyUp(keyCode, event))
			return true;
		return super.onKeyUp(keyCode, event);
	}

}
