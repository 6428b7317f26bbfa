/*
 * Supplies a fixed list of fragments to a pager, using FragmentStatePagerAdapter, which may
 * destroy and rebuild off-screen fragments and keep their state.
 */
package com.galvelor.fashionablegirl.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyFragmentViewPagerAdapter extends FragmentStatePagerAdapter {
	
	private List<Fragment> fragments; 
	
	public MyFragmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}
	
	@Override
	public int getCount() {
		// A null or empty list gives 0 pages.
		return (fragments == null || fragments.size() == 0) ? 0 : fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Returns the same fragment instance for a position each time, taken from the list given
		// at construction.
		return fragments.get(position);
	}

}
