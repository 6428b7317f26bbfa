/*
 * Holds what the lottery screen shows. It is filled once by the constructor and read through
 * getters, and ScreenUtil.saveLottery keeps the current one for other screens. Status and joined
 * state are strings rather than booleans, so callers compare text.
 */
package com.galvelor.fashionablegirl.model;

/**
 * 抽奖活动信息
 */
public class JoinInfo {
	private String isJoin;
	private String status;
	private String phone;
	private String title;
	private String imageUrl;
	private String originalPrice;
	private String count;
	private String joinCount;
	private String description;
	private String[] startTimes;

	public JoinInfo(String isJoin, String status, String phone, String numIid, String title,
			String imageUrl, String originalPrice, String nowPrice, String count, String joinCount,
			String times, String description, String[] startTimes) {
		// Every kept value is stored exactly as given, including a null startTimes.
		this.isJoin = isJoin;
		this.status = status;
		this.phone = phone;
		this.title = title;
		this.imageUrl = imageUrl;
		this.originalPrice = originalPrice;
		this.count = count;
		this.joinCount = joinCount;
		this.description = description;
		this.startTimes = startTimes;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Returns the isJoin argument; the getter is named differently from the field.
	 */
	public String getJoinedState() {
		return isJoin;
	}

	public String getPhone() {
		return phone;
	}

	public String getTitle() {
		return title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getOriginalPrice() {
		return originalPrice;
	}

	public String getCount() {
		return count;
	}

	public String getJoinCount() {
		return joinCount;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Returns the stored array itself, so changing one of its elements changes what later calls
	 * see.
	 */
	public String[] getStartTimes() {
		return startTimes;
	}
}
