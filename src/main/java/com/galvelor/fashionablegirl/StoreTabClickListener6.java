/*
 * Channel button 6, reusing StoreTabClickListener1's click handling with channel 6.
 */
package com.galvelor.fashionablegirl;

class StoreTabClickListener6 extends StoreTabClickListener1 {

	StoreTabClickListener6(StoreActivity storeActivity) {
		super(storeActivity, 6);
	}
}
