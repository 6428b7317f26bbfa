/*
 * Carries an app key, an app secret and a pid together as one value that cannot be changed.
 * Nothing in this class reads or checks them.
 */
package com.galvelor.fashionablegirl.model;

public class ProductDetail2 {
	private String appKey;
	private String appSecret;
	private String pid;

	public ProductDetail2(String appKey, String appSecret, String pid) {
		this.appKey = appKey;
		this.appSecret = appSecret;
		this.pid = pid;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getAppSecret() {
		return appSecret;
	}

	public String getPid() {
		return pid;
	}
}
