/*
 * Holds one shop or category entry together with a page of its products. The 13-argument
 * constructor fills the shop fields, and the others fill the paging fields. The 15-argument
 * constructor chains to the 13-argument one and then adds the page count and list, so one object
 * can carry both. Fields are set only in constructors and read through getters.
 */
package com.galvelor.fashionablegirl.model;

import java.util.List;

public class Category {
	private String suid;
	private String scid;
	private String title;
	private String logoUrl;
	private String picUrl1;
	private String picUrl2;
	private String picUrl3;
	// 最低折扣文字
	private String price;
	private String pageCount;
	private List<CollectItem> list;

	/**
	 * Builds a bare product page, so every shop field stays null and getTitle and the picture
	 * getters return null.
	 */
	public Category(String page, String pageCount, List<CollectItem> list) {
		this.pageCount = pageCount;
		this.list = list;
	}

	/**
	 * Only the list is kept here, so getPageCount returns null for a category built this way.
	 */
	public Category(String isEnd, List<CollectItem> list) {
		this.list = list;
	}

	public Category(String suid, String scid, String shopUrl, String title, String logoUrl,
			String shortTitle, String desc, String picUrl1, String lowDiscount, String message,
			String dateMessage, String page, String pageSize, String pageCount, List<CollectItem> list) {
		// Passes null for the second and third pictures, so getPicUrl2 and getPicUrl3 return null
		// for this form.
		this(suid, scid, shopUrl, title, logoUrl, shortTitle, desc, picUrl1, lowDiscount, message,
				dateMessage, null, null);
		this.pageCount = pageCount;
		this.list = list;
	}

	public Category(String suid, String scid, String shopUrl, String title, String logoUrl,
			String shortTitle, String desc, String picUrl1, String lowDiscount, String message,
			String dateMessage, String picUrl2, String picUrl3) {
		this.suid = suid;
		this.scid = scid;
		this.title = title;
		this.logoUrl = logoUrl;
		this.picUrl1 = picUrl1;
		// The lowest-discount text is stored as price and read back through getPrice.
		this.price = lowDiscount;
		this.picUrl2 = picUrl2;
		this.picUrl3 = picUrl3;
	}

	public List<CollectItem> getList() {
		return list;
	}

	public String getPageCount() {
		return pageCount;
	}

	public String getSuid() {
		return suid;
	}

	public String getScid() {
		return scid;
	}

	public String getTitle() {
		return title;
	}

	public String getPrice() {
		return price;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public String getPicUrl1() {
		return picUrl1;
	}

	public String getPicUrl2() {
		return picUrl2;
	}

	public String getPicUrl3() {
		return picUrl3;
	}
}
