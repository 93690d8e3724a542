package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;

import net.cj.cjhv.gs.tving.common.item.ListItem;

/**
 * A pick clip filter of the program search: a genre (its category key and title) or a weekday (its day key), as one row of the filter
 * bar of the given item type.
 */
public class CNPickCategoryData implements Serializable, ListItem {
	private String categoryKey;
	private String categoryTitle;
	private int itemType;

	public String getCategoryKey() {
		return categoryKey;
	}

	public void setCategoryKey(String categoryKey) {
		this.categoryKey = categoryKey;
	}

	public String getCategoryTitle() {
		return categoryTitle;
	}

	public void setCategoryTitle(String categoryTitle) {
		this.categoryTitle = categoryTitle;
	}

	@Override
	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}
}
