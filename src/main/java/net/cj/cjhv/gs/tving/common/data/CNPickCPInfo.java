/*
 * Holds one pick CP entry as a serializable bean: an ID, a name, a brand ID, a resource number, a
 * use flag and a sort number, plus a list item type and a has-more flag. The four-argument
 * constructor fills only the first four fields. The rest keep their defaults (null, 0 or false)
 * until their setters run.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;

/**
 * 작은 단위를 다루는 CNPickCPInfo class
 * 
 */
public class CNPickCPInfo implements Serializable {
	private String PICK_CP_ID;
	private String CP_NM;
	private String BRAND_ID;
	private int RES_ID;
	private String USE_YN;
	private int SORT_NO;
	private boolean hasMoreList;
	private int mPickClipItemType;

	/**
	 * Leaves every field at its default, so the object is filled only through the setters.
	 */
	public CNPickCPInfo() {
	}

	public CNPickCPInfo(String pickCpId, String cpName, String brandId, int id) {
		PICK_CP_ID = pickCpId;
		CP_NM = cpName;
		BRAND_ID = brandId;
		RES_ID = id;
	}

	public String getBRAND_ID() {
		return BRAND_ID;
	}

	public String getCP_NM() {
		return CP_NM;
	}

	/**
	 * Returns mPickClipItemType, which stays 0 unless setmPickClipItemType has been called.
	 */
	public int getItemType() {
		return mPickClipItemType;
	}

	public String getPICK_CP_ID() {
		return PICK_CP_ID;
	}

	public int getRES_ID() {
		return RES_ID;
	}

	public int getSORT_NO() {
		return SORT_NO;
	}

	public String getUSE_YN() {
		return USE_YN;
	}

	public boolean isHasMoreList() {
		return hasMoreList;
	}

	public void setBRAND_ID(String bRAND_ID) {
		BRAND_ID = bRAND_ID;
	}

	public void setCP_NM(String cP_NM) {
		CP_NM = cP_NM;
	}

	public void setHasMoreList(boolean hasMoreList) {
		this.hasMoreList = hasMoreList;
	}

	public void setPICK_CP_ID(String pICK_CP_ID) {
		PICK_CP_ID = pICK_CP_ID;
	}

	public void setRES_ID(int rES_ID) {
		RES_ID = rES_ID;
	}

	public void setSORT_NO(int sORT_NO) {
		SORT_NO = sORT_NO;
	}

	public void setUSE_YN(String uSE_YN) {
		USE_YN = uSE_YN;
	}

	public void setmPickClipItemType(int mPickClipItemType) {
		this.mPickClipItemType = mPickClipItemType;
	}
	
	
}
