/*
 * Opens the second product of a two-product row by copying the row's "2" fields into a new
 * CollectItem and passing it to the left-product listener.
 */
package com.galvelor.fashionablegirl.adapter;

import com.galvelor.fashionablegirl.model.CollectItem;

/**
 * Opens the right (second) product of a row.
 */
class ContentRightClickListener extends ContentLeftClickListener {

	ContentRightClickListener(ContentGridAdapter adapter, int pos) {
		super(adapter.activity, second(adapter.items.get(pos)));
	}

	/**
	 * The copy is built once, in the constructor, so the inherited onClick sends id2, title2 and
	 * the other "2" fields exactly as it sends a single product.
	 */
	private static CollectItem second(CollectItem row) {
		return new CollectItem(row.getId2(), row.getTitle2(), row.getPicUrl2(), row.getPrice2(),
				row.getOriginalPrice2(), row.getDiscount2());
	}
}
