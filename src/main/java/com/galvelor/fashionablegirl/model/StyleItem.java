/*
 * Holds a style entry of three strings set once by the constructor. The title and cun values are
 * read through getters.
 */
package com.galvelor.fashionablegirl.model;

public class StyleItem {
	private String title;
	private String pidvid;
	private String cun;

	public StyleItem(String title, String pidvid, String cun) {
		this.title = title;
		this.pidvid = pidvid;
		this.cun = cun;
	}

	public String getTitle() {
		return title;
	}

	public String getCun() {
		return cun;
	}
}
