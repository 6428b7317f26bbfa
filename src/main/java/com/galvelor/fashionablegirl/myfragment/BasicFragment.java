/*
 * Fragment base class with short toast helpers that use the host activity as their context, so the
 * fragment must be attached when they are called.
 */
package com.galvelor.fashionablegirl.myfragment;

import android.support.v4.app.Fragment;
import android.widget.Toast;

public class BasicFragment extends Fragment {

	protected void showNoDataToast(){
		Toast.makeText(this.getActivity(), "没有数据，请稍后重试！", Toast.LENGTH_SHORT).show();
	}
	
	protected void showNetworkErrorToast(){
		Toast.makeText(getActivity(), "网络较差，请稍后重试！", Toast.LENGTH_SHORT).show();
	}
	
	protected void showToast(String s){
		Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
	}

}
