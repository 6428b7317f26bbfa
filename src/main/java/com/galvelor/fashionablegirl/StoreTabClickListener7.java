/*
 * Channel button 7, reusing StoreTabClickListener1's click handling with channel 7.
 */
package com.galvelor.fashionablegirl;

class StoreTabClickListener7 extends StoreTabClickListener1 {

	StoreTabClickListener7(StoreActivity storeActivity) {
		super(storeActivity, 7);
	}
}
