/*
 * Holds one page of CollectItem rows with the total page count as text. The list passed in is
 * returned as it is, not copied.
 */
package com.galvelor.fashionablegirl.model;

import java.util.List;

public class GoodsPage {
	private String pageCount;
	private List<CollectItem> items;

	public GoodsPage(String page, String pageCount, List<CollectItem> items) {
		this.pageCount = pageCount;
		this.items = items;
	}

	public List<CollectItem> getItems() {
		return items;
	}

	public String getPageCount() {
		return pageCount;
	}
}
