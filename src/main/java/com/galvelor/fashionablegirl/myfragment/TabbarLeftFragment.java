/*
 * Fragment that only inflates fragment_tabbar_left, with no parent, and keeps the root in
 * rootView; it loads no data and binds no listeners.
 */
package com.galvelor.fashionablegirl.myfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvelor.fashionablegirl.R;

public class TabbarLeftFragment extends BasicFragment {
	View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView=inflater.inflate(R.layout.fragment_tabbar_left, null);
		return rootView;
	}
}
