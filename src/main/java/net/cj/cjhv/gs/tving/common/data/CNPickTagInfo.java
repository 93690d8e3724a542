/*
 * Holds one pick tag as a list item: the tag text, its view count kept as a string, the my_tag_yn
 * flag, an order, user and sequence numbers, and an insert date.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;

import net.cj.cjhv.gs.tving.common.item.ListItem;

public class CNPickTagInfo implements Serializable, ListItem {
	private String tag;
	private String vw_cnt;
	private boolean my_tag_yn;
	/**
	 * Starts at -1, so getOrd returns -1 until setOrd is called. This keeps an unset order apart
	 * from an order of 0.
	 */
	private int ord = -1;
	private int user_no;
	private int tag_seq;
	private String insert_date;
	private boolean hasMoreList;
	private int mPickClipItemType;
	
	
	public String getInsert_date() {
		return insert_date;
	}

	/**
	 * Returns the stored item type, which is 0 until setmPickClipItemType is called.
	 */
	public int getItemType() {
		return mPickClipItemType;
	}

	public int getOrd() {
		return ord;
	}

	public String getTag() {
		return tag;
	}

	public int getTag_seq() {
		return tag_seq;
	}

	public int getUser_no() {
		return user_no;
	}

	public String getVw_cnt() {
		return vw_cnt;
	}

	public boolean isHasMoreList() {
		return hasMoreList;
	}

	public boolean isMy_tag_yn() {
		return my_tag_yn;
	}

	public void setHasMoreList(boolean hasMoreList) {
		this.hasMoreList = hasMoreList;
	}

	public void setInsert_date(String insert_date) {
		this.insert_date = insert_date;
	}

	public void setMy_tag_yn(boolean my_tag_yn) {
		this.my_tag_yn = my_tag_yn;
	}

	public void setOrd(int ord) {
		this.ord = ord;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTag_seq(int tag_seq) {
		this.tag_seq = tag_seq;
	}

	public void setUser_no(int user_no) {
		this.user_no = user_no;
	}

	public void setVw_cnt(String vw_cnt) {
		this.vw_cnt = vw_cnt;
	}

	public void setmPickClipItemType(int mPickClipItemType) {
		this.mPickClipItemType = mPickClipItemType;
	}
}
