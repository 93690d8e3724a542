/*
 * Represents one picked program as a list item. It carries program data, brand data, pick
 * identifiers and a count, program and channel ID lists, a program type and the my_pick_pgm_Yn
 * flag. Every field is a plain holder: each getter returns exactly what its setter stored. Object
 * fields and both lists are null, and numbers are 0, until set.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;

import net.cj.cjhv.gs.tving.common.item.ListItem;
import java.util.ArrayList;

public class CNPickProgramInfo implements Serializable, ListItem {
	
	private CNPickProgramData program_info;
	private CNPickBrandData pickBrandData;
	
	private String pick_id;
	private String pick_cd;
	private String pick_pgm_id;
	private String insert_date;
	private int pick_cnt;
	/**
	 * Both lists are kept by reference, so changes made to a list after passing it in show through
	 * the getter.
	 */
	private ArrayList<String> pgm_id_arr;
	private ArrayList<String> ch_id_arr;
	private String pgm_type;
	private boolean my_pick_pgm_Yn;
	private boolean hasMoreList;
	private int mPickClipItemType;

	public ArrayList<String> getCh_id_arr() {
		return ch_id_arr;
	}

	public String getInsert_date() {
		return insert_date;
	}

	/**
	 * Returns the stored item type, which is 0 until setmPickClipItemType is called.
	 */
	public int getItemType() {
		return mPickClipItemType;
	}

	public ArrayList<String> getPgm_id_arr() {
		return pgm_id_arr;
	}

	public String getPgm_type() {
		return pgm_type;
	}

	/**
	 * Unlike CNPickChannelslInfo.getPickBrandData, this creates nothing and returns null when no
	 * brand data was set, so callers must check.
	 */
	public CNPickBrandData getPickBrandData() {
		return pickBrandData;
	}

	public String getPick_cd() {
		return pick_cd;
	}

	public int getPick_cnt() {
		return pick_cnt;
	}

	public String getPick_id() {
		return pick_id;
	}

	public String getPick_pgm_id() {
		return pick_pgm_id;
	}

	public CNPickProgramData getProgram_info() {
		return program_info;
	}

	public boolean isHasMoreList() {
		return hasMoreList;
	}

	public boolean isMy_pick_pgm_Yn() {
		return my_pick_pgm_Yn;
	}

	public void setCh_id_arr(ArrayList<String> ch_id_arr) {
		this.ch_id_arr = ch_id_arr;
	}

	public void setHasMoreList(boolean hasMoreList) {
		this.hasMoreList = hasMoreList;
	}

	public void setInsert_date(String insert_date) {
		this.insert_date = insert_date;
	}

	public void setMy_pick_pgm_Yn(boolean my_pick_pgm_Yn) {
		this.my_pick_pgm_Yn = my_pick_pgm_Yn;
	}

	public void setPgm_id_arr(ArrayList<String> pgm_id_arr) {
		this.pgm_id_arr = pgm_id_arr;
	}

	public void setPgm_type(String pgm_type) {
		this.pgm_type = pgm_type;
	}
	
	public void setPickBrandData(CNPickBrandData pickBrandData) {
		this.pickBrandData = pickBrandData;
	}

	public void setPick_cd(String pick_cd) {
		this.pick_cd = pick_cd;
	}

	public void setPick_cnt(int pick_cnt) {
		this.pick_cnt = pick_cnt;
	}

	public void setPick_id(String pick_id) {
		this.pick_id = pick_id;
	}

	public void setPick_pgm_id(String pick_pgm_id) {
		this.pick_pgm_id = pick_pgm_id;
	}

	public void setProgram_info(CNPickProgramData program_info) {
		this.program_info = program_info;
	}

	public void setmPickClipItemType(int mPickClipItemType) {
		this.mPickClipItemType = mPickClipItemType;
	}
	
	
}
