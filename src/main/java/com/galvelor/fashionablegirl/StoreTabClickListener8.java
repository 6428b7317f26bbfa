/*
 * Channel button 8, reusing StoreTabClickListener1's click handling with channel 8.
 */
package com.galvelor.fashionablegirl;

class StoreTabClickListener8 extends StoreTabClickListener1 {

	StoreTabClickListener8(StoreActivity storeActivity) {
		super(storeActivity, 8);
	}
}
