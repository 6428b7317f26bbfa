/*
 * Opens DiscountProductActivity for a tapped store, passing the suid, scid and title of the
 * storeList entry at the tapped position as intent extras.
 */
package com.galvelor.fashionablegirl.myfragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galvelor.fashionablegirl.DiscountProductActivity;

class DiscountStoreItemClickListener implements AdapterView.OnItemClickListener {
	final DiscountStoreFragment owner;
	
	DiscountStoreItemClickListener(DiscountStoreFragment owner){
		this.owner=owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent=new Intent(owner.getActivity(), DiscountProductActivity.class);
		// position indexes storeList directly, so taps rely on the rows matching that list one to
		// one.
		intent.putExtra("suid",owner.storeList.get(position).getSuid());
		intent.putExtra("scid",owner.storeList.get(position).getScid());
		intent.putExtra("title", owner.storeList.get(position).getTitle());
		owner.getActivity().startActivity(intent);
	}
	
}
