/*
 * Holds one chatbot exchange: the messages, the quick buttons, whether to show those buttons, and
 * a timestamp.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.common.item.ListItem;

public class CNChatbotData {

	/**
	 * Both lists are package-private and are returned and stored by reference, so changes made
	 * through a getter's list show up in this object.
	 */
	ArrayList<CNChatbotDataMessage> messagesList;
	ArrayList<ListItem> quickButtonList;
	private boolean quickBtnShow;
	/**
	 * Boxed Long, so an unset timestamp is null rather than 0.
	 */
	private Long timestamp;
	
	public ArrayList<CNChatbotDataMessage> getMessagesList() {
		return messagesList;
	}
	public void setMessagesList(
			ArrayList<CNChatbotDataMessage> messagesList) {
		this.messagesList = messagesList;
	}
	public ArrayList<ListItem> getQuickButtonList() {
		return quickButtonList;
	}
	public void setQuickButtonList(
			ArrayList<ListItem> quickButtonList) {
		this.quickButtonList = quickButtonList;
	}
	public boolean isQuickBtnShow() {
		return quickBtnShow;
	}
	public void setQuickBtnShow(boolean quickBtnShow) {
		this.quickBtnShow = quickBtnShow;
	}
	public long getTimestamp() {
		// Maps a null timestamp to 0L, so callers never unbox null; since the setter takes a
		// primitive, the value cannot be set back to null afterwards.
		return timestamp == null ? 0L : timestamp;
	}
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	
}
