package net.cj.cjhv.gs.tving.view.pickclip.model;

import java.io.Serializable;
import java.util.ArrayList;

/** A list of picked items handed to the play list screen, with its title and item type. */
public class PickClipPlayList<T extends Serializable> implements Serializable {
	private ArrayList<T> items;
	private String title;
	private int itemType;

	public void setItems(ArrayList<T> items) {
		this.items = items;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public ArrayList<T> getItems() {
		return items;
	}

	public String getTitle() {
		return title;
	}

	public int getItemType() {
		return itemType;
	}
}
