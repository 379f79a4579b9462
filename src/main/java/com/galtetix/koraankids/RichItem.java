/*
 * Holds an int icon and a String title as public, mutable fields.
 */
package com.galtetix.koraankids;

public class RichItem {
	public int icon;
	public String title;

	public RichItem() {
		super();
	}

	public RichItem(int icon, String title) {
		super();
		this.icon = icon;
		this.title = title;
	}

}
