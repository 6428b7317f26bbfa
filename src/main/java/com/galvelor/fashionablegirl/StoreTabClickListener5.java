/*
 * Channel button 5, reusing StoreTabClickListener1's click handling with channel 5.
 */
package com.galvelor.fashionablegirl;

class StoreTabClickListener5 extends StoreTabClickListener1 {

	StoreTabClickListener5(StoreActivity storeActivity) {
		super(storeActivity, 5);
	}
}
