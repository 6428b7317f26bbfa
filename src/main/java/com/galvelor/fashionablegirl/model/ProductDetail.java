/*
 * Holds the basic fields of one product: id, title, picture URL and price. All are strings set
 * once in the constructor and never changed afterwards.
 */
package com.galvelor.fashionablegirl.model;

public class ProductDetail {
	private String id;
	private String title;
	private String picUrl;
	private String price;

	public ProductDetail(String id, String title, String picUrl, String price) {
		this.id = id;
		this.title = title;
		this.picUrl = picUrl;
		this.price = price;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getPrice() {
		return price;
	}
}
