/*
 * Stores one record as private fields, each with a matching setter and getter. No accessor checks,
 * converts or derives anything, so every getter returns exactly what its setter last stored. A
 * field that was never set keeps the Java default: 0 for the numbers and null for the strings.
 */
package net.cj.cjhv.gs.tving.common.data;

/**
 * 
 *
 * 월정액에 포함되어 있는 Vod 정보 Data Container 클래스
 *
 */

public class CNIncludedVodInPackageInfo  {
	
	/**
	 * 사이트 코드
	 */
	private int m_nSiteCode;
	
	/**
	 * 월정액 회원 아이디
	 */
	private String m_strUserId;
	
	/**
	 * 회원 이름
	 */
	private String m_strUserName;
	
	/**
	 * ID Type
	 */
	private int m_nIdFlag;
	
	/**
	 * 회원 User Number
	 */
	private long userNo;
	
	/**
	 * 구매 Charge Number
	 */
	private long chargeNo;
	
	/**
	 * 상품 ID
	 */
	private int m_nProdId;
	
	/**
	 * 상품명
	 */
	private String m_strProdName;
	
	private String m_strScreenCode;
	
	private int m_nPrice;
	
	/**
	 * The registration date, like the expiry date and m_strYMD, is kept as a raw string; no format
	 * is parsed or enforced here.
	 */
	private String m_strRegDate;

	private int m_nUseState;
	
	private String m_strEpName;
	
	private String m_strPgmName;
	
	private String m_strCategoryName;
	
	private String m_strFrequency;
	
	private int m_nItemType;
	
	private String m_strPmType;
	
	/**
	 * The three CMS item id strings are stored independently, and setting one leaves the other two
	 * unchanged.
	 */
	private String m_strCmsItemId;
	
	private String m_strCmsItemIdM;
	
	private String m_strCmsItemIdP;
	
	private String m_strCexpDate;
	
	/**
	 * The remaining day count is stored as given and is not computed from m_strCexpDate, so
	 * nothing keeps the two consistent.
	 */
	private int m_nRemainDay;
	
	private int m_nRNum;
	
	private String m_strYMD;

	public void setSiteCode(int code) {
		m_nSiteCode = code;
	}
	
	public int getSiteCode() {
		return m_nSiteCode;
	}

	public void setUserId(String userId) {
		m_strUserId = userId;
	}
	
	public String getUserId() {
		return m_strUserId;
	}
	
	public void setUserName(String name) {
		m_strUserName = name;
	}
	
	public String getUserName() {
		return m_strUserName;
	}
	
	public void setIdFlag(int idFlag) {
		m_nIdFlag = idFlag;
	}
	
	public int getIdFlag() {
		return m_nIdFlag;
	}

	/**
	 * userNo and chargeNo are long, while the site code, product id and price are int, so only the
	 * first two can hold values beyond the int range.
	 */
	public void setUserNo(long no) {
		userNo = no;
	}
	
	public long getUserNo() {
		return userNo;
	}

	public void setChargeNo(long no) {
		chargeNo = no;
	}
	
	public long getChargeNo() {
		return chargeNo;
	}
	
	public void setProdId(int code) {
		m_nProdId = code;
	}
	
	public int getProdId() {
		return m_nProdId;
	}
	
	public void setProdName(String title) {
		m_strProdName = title;
	}
	
	public String getProdName() {
		return m_strProdName;
	}

	public void setScreenCode(String code) {
		m_strScreenCode = code;
	}
	
	public String getScreenCode() {
		return m_strScreenCode;
	}
	
	/**
	 * The price is taken as is, with no range check, so a negative or zero value is kept
	 * unchanged.
	 */
	public void setPrice(int price) {
		m_nPrice = price;
	}
	
	public int getPrice() {
		return m_nPrice;
	}
	
	public void setRegDate(String date) {
		m_strRegDate = date;
	}
	
	public String getRegDate() {
		return m_strRegDate;
	}
	
	public void setUseState(int state) {
		m_nUseState = state;
	}
	
	public int getUseState() {
		return m_nUseState;
	}
	
	public void setEpName(String epName) {
		m_strEpName = epName;
	}
	
	public String getEpName() {
		return m_strEpName;
	}
	
	
	public void setPgmName(String pgmName) {
		m_strPgmName = pgmName;
	}
	
	public String getPgmName() {
		return m_strPgmName;
	}
	
	public void setCategoryName(String categoryName) {
		m_strCategoryName = categoryName;
	}
	
	public String getCategoryName() {
		return m_strCategoryName;
	}
	
	public void setFrequency(String frequency) {
		m_strFrequency = frequency;
	}
	
	public String getFrequency() {
		return m_strFrequency;
	}
	
	public void setItemType(int type) {
		m_nItemType = type;
	}
	
	public int getItemType() {
		return m_nItemType;
	}
	
	public void setPmType(String type) {
		m_strPmType = type;
	}
	
	public String getPmType() {
		return m_strPmType;
	}
	
	public void setCmsItemId(String itemId) {
		m_strCmsItemId = itemId;
	}
	
	public String getCmsItemId() {
		return m_strCmsItemId;
	}
	
	public void setCmsItemIdM(String itemIdM) {
		m_strCmsItemIdM = itemIdM;
	}
	
	public String getCmsItemIdM() {
		return m_strCmsItemIdM;
	}
	
	public void setCmsItemIdP(String itemIdP) {
		m_strCmsItemIdP = itemIdP;
	}
	
	public String getCmsItemIdP() {
		return m_strCmsItemIdP;
	}
	
	public void setCexpDate(String expDate) {
		m_strCexpDate = expDate;
	}
	
	public String getCexpDate() {
		return m_strCexpDate;
	}
	
	public void setRemainDay(int rDay) {
		m_nRemainDay = rDay;
	}
	
	public int getRemainDay() {
		return m_nRemainDay;
	}
	
	/**
	 * The accessors are spelled setrNum and getrNum with a lowercase r, and m_strYMD is exposed as
	 * setYmd and getYmd; callers must use these exact names.
	 */
	public void setrNum(int rNum) {
		m_nRNum = rNum;
	}
	
	public int getrNum() {
		return m_nRNum;
	}
	
	public void setYmd(String ymd) {
		m_strYMD = ymd;
	}
	
	public String getYmd() {
		return m_strYMD;
	}
}
