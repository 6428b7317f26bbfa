/*
 * Groups CategoryItem entries under a title, with the group's position index. It is Serializable,
 * and because CategoryItem is Serializable too, a serialized bundle carries the whole list,
 * provided the list implementation is serializable.
 */
package com.galvelor.fashionablegirl.model;

import java.io.Serializable;
import java.util.List;

public class ProductBundle implements Serializable {
	private String title;
	private int index;
	private List<CategoryItem> products;

	public ProductBundle(String title, int index, List<CategoryItem> products) {
		this.title = title;
		this.index = index;
		this.products = products;
	}

	public String getTitle() {
		return title;
	}

	public int getIndex() {
		return index;
	}

	public List<CategoryItem> getProducts() {
		return products;
	}
}
