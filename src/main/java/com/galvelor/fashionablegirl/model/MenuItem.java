/*
 * A public type whose only constructor takes a name, a url and an int selected value.
 */
package com.galvelor.fashionablegirl.model;

public class MenuItem {

	public MenuItem(String name, String url, int selected) {
	}
}
