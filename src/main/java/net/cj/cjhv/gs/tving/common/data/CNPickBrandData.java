/*
 * Holds one brand entry as a serializable bean of ID, name, image and channel strings plus a sort
 * number and a use flag; setters store values as given and getters return them.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; changing fields
 * or methods changes that value, and previously serialized instances then fail to deserialize with
 * InvalidClassException.
 */
public class CNPickBrandData implements Serializable {

	private String PICK_BRAND_ID;
	private String PICK_CH_ID;
	private String PIP_CH_ID;
	private String TOT_CH_ID;
	private String SMR_CH_ID;
	private String BRAND_NM;
	private String IMG1;
	private String CH_NM;
	/**
	 * An int, so it is 0 when never set, while the String fields are null until set.
	 */
	private int SORT_NO;
	private String USE_YN;
	
	public String getPICK_BRAND_ID() {
		return PICK_BRAND_ID;
	}
	public void setPICK_BRAND_ID(String pICKBRANDID) {
		PICK_BRAND_ID = pICKBRANDID;
	}
	public String getPICK_CH_ID() {
		return PICK_CH_ID;
	}
	public void setPICK_CH_ID(String pICKCHID) {
		PICK_CH_ID = pICKCHID;
	}
	public String getPIP_CH_ID() {
		return PIP_CH_ID;
	}
	public void setPIP_CH_ID(String pIPCHID) {
		PIP_CH_ID = pIPCHID;
	}
	public String getTOT_CH_ID() {
		return TOT_CH_ID;
	}
	public void setTOT_CH_ID(String tOTCHID) {
		TOT_CH_ID = tOTCHID;
	}
	public String getSMR_CH_ID() {
		return SMR_CH_ID;
	}
	public void setSMR_CH_ID(String sMRCHID) {
		SMR_CH_ID = sMRCHID;
	}
	public String getBRAND_NM() {
		return BRAND_NM;
	}
	public void setBRAND_NM(String bRANDNM) {
		BRAND_NM = bRANDNM;
	}
	public String getIMG1() {
		return IMG1;
	}
	public void setIMG1(String iMG1) {
		IMG1 = iMG1;
	}
	public String getCH_NM() {
		return CH_NM;
	}
	public void setCH_NM(String cHNM) {
		CH_NM = cHNM;
	}
	public int getSORT_NO() {
		return SORT_NO;
	}
	public void setSORT_NO(int sORTNO) {
		SORT_NO = sORTNO;
	}
	public String getUSE_YN() {
		return USE_YN;
	}
	public void setUSE_YN(String uSEYN) {
		USE_YN = uSEYN;
	}
}
