/*
 * Records one picture entry as four strings: its URL, love count, content id and count. All are
 * set once by the constructor and read back through getters.
 */
package com.galvelor.fashionablegirl.model;

public class ItemPic {
	private String picUrl;
	private String love;
	private String contentId;
	private String countNum;

	public ItemPic(String picUrl, String love, String contentId, String countNum) {
		this.picUrl = picUrl;
		this.love = love;
		this.contentId = contentId;
		this.countNum = countNum;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getLove() {
		return love;
	}

	public String getContentId() {
		return contentId;
	}

	public String getCountNum() {
		return countNum;
	}
}
