/*
 * Holds a recommended app's name, description, page URL and icon URL. It is Serializable, so it
 * can be put into Intent extras.
 */
package com.galvelor.fashionablegirl.model;

import java.io.Serializable;

public class AppItem implements Serializable {
	private String name;
	private String description;
	private String url;
	private String iconUrl;

	public AppItem(String id, String name, String description, String packageName, String url,
			String iconUrl, String appSwitch, String points) {
		// Only these four arguments are stored; id, packageName, appSwitch and points are not
		// kept.
		this.name = name;
		this.description = description;
		this.url = url;
		this.iconUrl = iconUrl;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * getTitle returns the stored name.
	 */
	public String getTitle() {
		return name;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getDescription() {
		return description;
	}
}
