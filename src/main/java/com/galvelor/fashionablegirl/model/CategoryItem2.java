package com.galvelor.fashionablegirl.model;

public class CategoryItem2 {
	private String name;
	private String cid;
	private int selected;
	private String picUrl;

	public CategoryItem2(String name, String cid, int selected, String picUrl) {
		this.name = name;
		this.cid = cid;
		this.selected = selected;
		this.picUrl = picUrl;
	}
}
