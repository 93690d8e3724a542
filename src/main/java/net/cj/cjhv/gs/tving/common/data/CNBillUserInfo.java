/*
 * Serializable holder of one user's billing product data (identifiers, names, counts, cash and
 * points), each stored and returned unchanged through plain setters and getters with no
 * validation.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;

public class CNBillUserInfo implements Serializable {
	/**
	 * Fixed stream version. Changing it makes previously serialized instances fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = -5144964803955809193L;

	private String dispProdName;
	private int packageId;
	private int prodId;
	private String prodname;
	private int choicecnt;	// 선택권 갯수
	/**
	 * Nothing enforces totcnt being at least choicecnt; the two are set independently.
	 */
	private int totcnt;		// 선택권 포함 총 VOD 갯수
	private int affiliatecnt;
	/**
	 * Cash and available points start at 0 until set. The other int fields also default to 0, and
	 * the strings default to null.
	 */
	private int cash = 0;
	private int availpoint = 0;

	public int getAffiliatecnt() {
		return affiliatecnt;
	}
	public int getAvailpoint() {
		return availpoint;
	}
	public int getCash() {
		return cash;
	}
	public int getChoicecnt() {
		return choicecnt;
	}
	public String getDispProdName() {
		return dispProdName;
	}
	public int getPackageId() {
		return packageId;
	}
	public int getProdId() {
		return prodId;
	}
	public String getProdname() {
		return prodname;
	}
	public int getTotcnt() {
		return totcnt;
	}
	public void setAffiliatecnt(int affiliatecnt) {
		this.affiliatecnt = affiliatecnt;
	}
	public void setAvailpoint(int availpoint) {
		this.availpoint = availpoint;
	}
	public void setCash(int cash) {
		this.cash = cash;
	}
	public void setChoicecnt(int choicecnt) {
		this.choicecnt = choicecnt;
	}
	public void setDispProdName(String dispProdName) {
		this.dispProdName = dispProdName;
	}
	public void setPackageId(int packageId) {
		this.packageId = packageId;
	}
	public void setProdId(int prodId) {
		this.prodId = prodId;
	}
	public void setProdname(String prodname) {
		this.prodname = prodname;
	}
	public void setTotcnt(int totcnt) {
		this.totcnt = totcnt;
	}

}
