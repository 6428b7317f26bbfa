/*
 * Holds an ad's image URL, target URL, title and optional key.
 */
package com.galvelor.fashionablegirl.model;

public class AdItem {
	private String imageUrl;
	private String url;
	private String title;
	// 广告对应应用的包名
	private String key;

	public AdItem(String imageUrl, String url, String title) {
		// The three-argument form leaves key null.
		this(imageUrl, url, title, null);
	}

	public AdItem(String imageUrl, String url, String title, String key) {
		this.imageUrl = imageUrl;
		this.url = url;
		this.title = title;
		this.key = key;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}

	public String getKey() {
		return key;
	}
}
