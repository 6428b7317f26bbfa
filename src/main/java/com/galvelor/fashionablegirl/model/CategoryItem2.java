/*
 * A type with only a constructor; its instances hold no fields.
 */
package com.galvelor.fashionablegirl.model;

public class CategoryItem2 {

	public CategoryItem2(String name, String cid, int selected, String picUrl) {
	}
}
