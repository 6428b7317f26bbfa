/*
 * Channel button 2, reusing StoreTabClickListener1's click handling with channel 2.
 */
package com.galvelor.fashionablegirl;

class StoreTabClickListener2 extends StoreTabClickListener1 {

	StoreTabClickListener2(StoreActivity storeActivity) {
		super(storeActivity, 2);
	}
}
