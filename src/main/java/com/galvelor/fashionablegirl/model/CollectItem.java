/*
 * The first product is set through a constructor. The second is filled in afterwards with the
 * setSecond setters, and setHasSecond(true) marks it present. The second-product getters return
 * null until their setter runs. getClickUrl joins the first product's id onto ApiConfig.ITEM_URL.
 */
package com.galvelor.fashionablegirl.model;

import com.galvelor.fashionablegirl.util.ApiConfig;

import java.io.Serializable;

/**
 * One row of a two-column list: the first product, and when hasSecond is set a second one.
 */
public class CollectItem implements Serializable {
	private String id;
	private String title;
	private String picUrl;
	private String price;
	private String originalPrice;
	private String discount;
	private String loveCount;

	/**
	 * Filled only by the eleven-argument constructor and null for rows built by the others.
	 */
	private String type;
	private String describe;
	private String more;

	/**
	 * False until setHasSecond(true) is called. Nothing ties it to the second-product fields, so
	 * set it after filling them.
	 */
	private boolean hasSecond;
	private String id2;
	private String title2;
	private String picUrl2;
	private String price2;
	private String originalPrice2;
	private String discount2;
	private String startDiscount2;
	private String onSale2;
	private String loveCount2;

	public CollectItem(String id, String title, String picUrl, String price, String originalPrice,
			String discount) {
		this.id = id;
		this.title = title;
		this.picUrl = picUrl;
		this.price = price;
		this.originalPrice = originalPrice;
		this.discount = discount;
	}

	/**
	 * Builds on the six-argument form and adds loveCount.
	 */
	public CollectItem(String id, String title, String picUrl, String price, String originalPrice,
			String discount, String startDiscount, String onSale, String loveCount) {
		this(id, title, picUrl, price, originalPrice, discount);
		this.loveCount = loveCount;
	}

	/**
	 * Discount stays null in this form, and type, describe and more are the extra fields it fills.
	 */
	public CollectItem(String id, String title, String picUrl, String price, String originalPrice,
			String sold, String time, String type, String describe, String more, String source) {
		this(id, title, picUrl, price, originalPrice, null);
		this.type = type;
		this.describe = describe;
		this.more = more;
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

	public String getOriginalPrice() {
		return originalPrice;
	}

	public String getDiscount() {
		return discount;
	}

	public String getLoveCount() {
		return loveCount;
	}

	/**
	 * Joins ApiConfig.ITEM_URL and the id. An id of "123" gives the base address followed by
	 * item?id=123, and a null id appends the text null.
	 */
	public String getClickUrl() {
		return ApiConfig.ITEM_URL + id;
	}

	/**
	 * Returns the original price, the same value as getOriginalPrice.
	 */
	public String getPromotionPrice() {
		return originalPrice;
	}

	public String getType() {
		return type;
	}

	public String getDescribe() {
		return describe;
	}

	public String getMore() {
		return more;
	}

	/**
	 * Readers should check this before using the second-product getters.
	 */
	public boolean hasSecondItem() {
		return hasSecond;
	}

	public void setHasSecond(boolean hasSecond) {
		this.hasSecond = hasSecond;
	}

	public String getId2() {
		return id2;
	}

	public void setSecondId(String id2) {
		this.id2 = id2;
	}

	public String getTitle2() {
		return title2;
	}

	public void setSecondTitle(String title2) {
		this.title2 = title2;
	}

	public String getPicUrl2() {
		return picUrl2;
	}

	public void setSecondPicUrl(String picUrl2) {
		this.picUrl2 = picUrl2;
	}

	public String getPrice2() {
		return price2;
	}

	public void setSecondNewPrice(String price2) {
		this.price2 = price2;
	}

	public String getOriginalPrice2() {
		return originalPrice2;
	}

	public void setSecondOldPrice(String originalPrice2) {
		this.originalPrice2 = originalPrice2;
	}

	public String getDiscount2() {
		return discount2;
	}

	public void setSecondDiscount(String discount2) {
		this.discount2 = discount2;
	}

	public void setSecondStartDiscount(String startDiscount2) {
		this.startDiscount2 = startDiscount2;
	}

	public void setSecondOnSale(String onSale2) {
		this.onSale2 = onSale2;
	}

	public String getLoveCount2() {
		return loveCount2;
	}

	public void setSecondCount(String loveCount2) {
		this.loveCount2 = loveCount2;
	}
}
