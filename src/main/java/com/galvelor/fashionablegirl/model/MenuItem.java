package com.galvelor.fashionablegirl.model;

public class MenuItem {
	private String name;

	public MenuItem(String name, String url, int selected) {
		this.name = name;
	}
}
