/*
 * Channel button 4, reusing StoreTabClickListener1's click handling with channel 4.
 */
package com.galvelor.fashionablegirl;

class StoreTabClickListener4 extends StoreTabClickListener1 {

	StoreTabClickListener4(StoreActivity storeActivity) {
		super(storeActivity, 4);
	}
}
