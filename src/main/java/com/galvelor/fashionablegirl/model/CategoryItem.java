/*
 * Holds one selectable entry of a category list: either a name with an id and an optional image,
 * or a name with two background values for its selected and normal looks. The selection is changed
 * in place with setSelected and read back by getSelectState.
 */
package com.galvelor.fashionablegirl.model;

import java.io.Serializable;

public class CategoryItem implements Serializable {
	private String name;
	// 序号或vid
	private String id;
	private String imageUrl;
	// 1为选中
	private int selected;
	private int selectedBackground;
	private int normalBackground;

	public CategoryItem(String name, String id) {
		this.name = name;
		this.id = id;
	}

	public CategoryItem(String name, String id, String imageUrl) {
		this(name, id);
		this.imageUrl = imageUrl;
	}

	/**
	 * Leaves id and imageUrl null; in the other two constructors both background values stay 0.
	 */
	public CategoryItem(String name, int selectedBackground, int normalBackground) {
		this.name = name;
		this.selectedBackground = selectedBackground;
		this.normalBackground = normalBackground;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}

	public int getSelectState() {
		return selected;
	}

	public int getSelectedBackground() {
		return selectedBackground;
	}

	public int getNormalBackground() {
		return normalBackground;
	}
}
