/*
 * Serializable record for one VOD entry as listed by a server: product id and name, user id and
 * number, registration and expiry strings, remaining count and days, price, category and a few
 * codes, with sample values in the trailing comments. Every field is a plain get/set pair with no
 * checks. itemLocal is the one field that is not such a listed value; it can link a CNDownloadItem
 * to the entry.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;

import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;

public class CNVodDownInfo implements Serializable {
	/**
	 * Fixed serialization id; changing it makes previously serialized copies unreadable.
	 */
	private static final long serialVersionUID = 1102105280647092198L;
	
	/**
	 * Int fields start at 0 and String fields at null until set, so an unset field cannot be told
	 * from a real zero or a missing value.
	 */
	private int chargeno;		// "100
	private String prodname;	// "이태원 클라쓰 3회","사랑하는데 이유가 있나요","Farmer of Justice",
	private int prodid;			// 100285,100072,100241,
	private int remaincnt;		// "0","8821",
	private String regdate;		// "2020-05-05 20:28:09","2020-05-05 20:27:41","2020-05-05 20:25:13",
	private String userid;
	private int userno;
	private String ymd;			// "20200505","20200504","20200503",
	private String pmtype;		// "VI","VS","VT",
	private String screencode;	// "1","2",
	private int usestate;		// 1,
	private int idflag;			// 2,
	private String cexpdate;	// "2020-10-03",
	private String username;	// "","","","",
	private int remainday;		// "146",
	private int price;			// "22000",
	private String cmsitemid;   // "", "","","",
	private String categoryname;// "TVING ONLY","TVING ONLY","분야별 > 오락", 
	
	/**
	 * CNDownloadItem implements Parcelable and Cloneable but not Serializable, so Java
	 * serialization of this object succeeds only while this field is null.
	 */
	private CNDownloadItem itemLocal = null;
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Setter / Getter 
	public String getCategoryname() {
		return categoryname;
	}
	
	public String getCexpdate() {
		return cexpdate;
	}
	
	public int getChargeno() {
		return chargeno;
	}
	
	public String getCmsitemid() {
		return cmsitemid;
	}
	
	public int getIdflag() {
		return idflag;
	}
	
	/**
	 * Null until setItemLocal is called, so callers must check it before use.
	 */
	public CNDownloadItem getItemLocal() {
		return itemLocal;
	}
	
	public String getPmtype() {
		return pmtype;
	}
	
	public int getPrice() {
		return price;
	}
	
	public int getProdid() {
		return prodid;
	}
	
	public String getProdname() {
		return prodname;
	}
	
	public String getRegdate() {
		return regdate;
	}
	
	public int getRemaincnt() {
		return remaincnt;
	}
	
	public int getRemainday() {
		return remainday;
	}
	
	public String getScreencode() {
		return screencode;
	}
	
	public String getUserid() {
		return userid;
	}
	
	public String getUsername() {
		return username;
	}
	
	public int getUserno() {
		return userno;
	}
	
	public int getUsestate() {
		return usestate;
	}
	
	public String getYmd() {
		return ymd;
	}

	public void setCategoryname(String categoryname) {
		this.categoryname = categoryname;
	}

	public void setCexpdate(String cexpdate) {
		this.cexpdate = cexpdate;
	}

	public void setChargeno(int chargeno) {
		this.chargeno = chargeno;
	}

	public void setCmsitemid(String cmsitemid) {
		this.cmsitemid = cmsitemid;
	}
	
	public void setIdflag(int idflag) {
		this.idflag = idflag;
	}
	
	/**
	 * Stores the reference as given, so later changes to that item are seen through getItemLocal.
	 */
	public void setItemLocal(CNDownloadItem itemLocal) {
		this.itemLocal = itemLocal;
	}
	
	public void setPmtype(String pmtype) {
		this.pmtype = pmtype;
	}
	
	public void setPrice(int price) {
		this.price = price;
	}
	
	public void setProdid(int prodid) {
		this.prodid = prodid;
	}
	
	public void setProdname(String prodname) {
		this.prodname = prodname;
	}
	public void setRegdate(String regdate) {
		this.regdate = regdate;
	}
	public void setRemaincnt(int remaincnt) {
		this.remaincnt = remaincnt;
	}
	public void setRemainday(int remainday) {
		this.remainday = remainday;
	}

	public void setScreencode(String screencode) {
		this.screencode = screencode;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setUserno(int userno) {
		this.userno = userno;
	}

	public void setUsestate(int usestate) {
		this.usestate = usestate;
	}

	public void setYmd(String ymd) {
		this.ymd = ymd;
	}
}
