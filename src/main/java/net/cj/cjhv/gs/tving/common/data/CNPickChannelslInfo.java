/*
 * Describes one picked channel as a list item: two channel IDs, an image URL and type, its brand
 * data and the programs picked under it. The brand data is created lazily on first read. The
 * program list is returned exactly as set and stays null until setPickProgramInfos is called.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;

import net.cj.cjhv.gs.tving.common.item.ListItem;
import java.util.ArrayList;

public class CNPickChannelslInfo implements Serializable, ListItem {
	private String PIP_CH_ID;
	private String SMR_CH_ID;
	private String ch_image_url;
	private String ch_type;
	
	private CNPickBrandData pickBrandData;
	private ArrayList<CNPickProgramInfo> pickProgramInfos;

	private boolean hasMoreList;
	private int mPickClipItemType;

	public String getCh_image_url() {
		return ch_image_url;
	}

	public String getCh_type() {
		return ch_type;
	}

	public int getItemType() {
		return mPickClipItemType;
	}

	public String getPIP_CH_ID() {
		return PIP_CH_ID;
	}
	
	/**
	 * Never returns null. When no brand data is held, an empty CNPickBrandData is created and
	 * kept, so later calls return that same instance. A later setPickBrandData(null) starts this
	 * again.
	 */
	public CNPickBrandData getPickBrandData() {
		if (pickBrandData == null) {
			pickBrandData = new CNPickBrandData();
		}
		return pickBrandData;
	}

	/**
	 * May return null, so callers must check before iterating.
	 */
	public ArrayList<CNPickProgramInfo> getPickProgramInfos() {
		return pickProgramInfos;
	}

	public String getSMR_CH_ID() {
		return SMR_CH_ID;
	}

	public boolean isHasMoreList() {
		return hasMoreList;
	}

	public void setCh_image_url(String ch_image_url) {
		this.ch_image_url = ch_image_url;
	}

	public void setCh_type(String ch_type) {
		this.ch_type = ch_type;
	}

	public void setHasMoreList(boolean hasMoreList) {
		this.hasMoreList = hasMoreList;
	}

	public void setPIP_CH_ID(String pIP_CH_ID) {
		PIP_CH_ID = pIP_CH_ID;
	}
	
	public void setPickBrandData(CNPickBrandData pickBrandData) {
		this.pickBrandData = pickBrandData;
	}

	public void setPickProgramInfos(ArrayList<CNPickProgramInfo> pickProgramInfos) {
		this.pickProgramInfos = pickProgramInfos;
	}

	public void setSMR_CH_ID(String sMR_CH_ID) {
		SMR_CH_ID = sMR_CH_ID;
	}

	public void setmPickClipItemType(int mPickClipItemType) {
		this.mPickClipItemType = mPickClipItemType;
	}
	
}
