package net.cj.cjhv.gs.tving.view.genreList.data;

import java.util.HashMap;

/** One sort tab of a genre list: its position among the tabs, its choices (title to request value, in insertion order) and the chosen one. */
public class GenreItem {
	private int sortNumber;
	private int selectedPosition;
	private HashMap<String, String> sortParams = new HashMap<String, String>();

	public int getSortNumber() {
		return sortNumber;
	}

	public void setSortNumber(int sortNumber) {
		this.sortNumber = sortNumber;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public HashMap<String, String> getSortParams() {
		return sortParams;
	}

	public void setSortParams(HashMap<String, String> sortParams) {
		this.sortParams = sortParams;
	}
}
