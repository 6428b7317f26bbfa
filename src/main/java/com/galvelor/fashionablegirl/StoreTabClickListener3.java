/*
 * Channel button 3, reusing StoreTabClickListener1's click handling with channel 3.
 */
package com.galvelor.fashionablegirl;

class StoreTabClickListener3 extends StoreTabClickListener1 {

	StoreTabClickListener3(StoreActivity storeActivity) {
		super(storeActivity, 3);
	}
}
