/*
 * Holds one package and product record as plain fields that callers fill through setters and read
 * back through getters. Several yes/no flags arrive raw and are turned into booleans when set:
 * most take a string where only "Y" counts as true, and the two permission setters named with
 * "Premission" take an int where only 1 counts as true. The purchasable flag works the other way:
 * it is kept as the raw string, and isPurchasableProduct interprets it on each read. Nothing
 * checks one field against another, so prices, durations and flags are stored exactly as passed.
 */
package net.cj.cjhv.gs.tving.common.data;

import com.ralromex.logger.TvingLog;

public class CNProductInfo
{
	/**
	 * Three distinct values a caller can compare with getRecursiveBillingFlag;
	 * setRecursiveBillingFlag stores any int without checking it against them.
	 */
	public static final int RECUR_FLAG_ALL = 1;
	public static final int RECUR_FLAG_NON_RECUR = 2;
	public static final int RECUR_FLAG_RECUR = 3;
	
	public static final int PACKAGEPOSISION = 0;
	public static final int PRODUCTPOSISION = 1;
	
	private int m_nPkgId;
	private String m_strPackageName;
	private int m_nProductId;
	private String m_strProductName;
	private String m_strProductDesc;
	private String m_strProductDescShort;
	private int m_nProductDuration;
	/**
	 * Text form of the duration, set separately from m_nProductDuration and
	 * m_strProductDurationUnit; no code here keeps the three consistent.
	 */
	private String m_strProductDuration;
	private String m_strProductDurationUnit;
	private int m_nPrice;
	private int m_nProductType;
	private int m_nRentalPrice;
	private int m_nRentalDuration;
	private int m_nRecurPrice;
	private int m_recurFlag;
	private int m_nProvideType;
	private boolean m_isOfferable;
	private int m_nOfferType;
	private int m_PackageAttr;
	/**
	 * Kept as the raw string rather than a boolean, so getPurchasableProduct can return null or
	 * any other value unchanged.
	 */
	private String m_strPurchasableProduct; // Y/N
	private String m_strRemainDownCount; // 남은다운 횟수
	private String m_strRemainDay;// 남은기간
    /**
     * The boolean flags below stay false until their setter runs, so an unset flag reads the same
     * as an explicit "N" or 0.
     */
    private boolean m_isPurchase1Item = false;
	private boolean m_isDRMYn = false; // 이 상품이 DRM용 상품인지
	private boolean m_isDownloadYn = false; // 이 상품이 다운로드용 상품인지
	private boolean m_hasPermission = false; // 이 상품을 사용할 수 있는지 권한 여부
	private boolean m_hasStreamPermission = false; // streaming 권한
    private boolean m_isAvailableDownload = false; // 이 상품을 다운로드 받을 수 있는 지 여부
	private boolean m_hasDownPermission = false; // 다운로드 서비스를 사용할 수 있는지 권한 여부
	
	public boolean isPurchase1Item() {
		return m_isPurchase1Item;
	}
	
	/**
	 * Calling equals on the literal means a null argument gives false instead of throwing; the
	 * match is case-sensitive, so "y" also gives false.
	 */
	public void setIsPurchase1Item(String strVal) {
		if ("Y".equals(strVal)) {
			m_isPurchase1Item = true;
		} else {
			m_isPurchase1Item = false;
		}
	}
	
    public boolean isDRMYn() { return m_isDRMYn; }
	
	public void setIsDRMYN(String strVal) {
		if ("Y".equals(strVal)) {
			m_isDRMYn = true;
		} else {
			m_isDRMYn = false;
		}
	}
	
	public boolean isDownloadYN() {
		return m_isDownloadYn;
	}
	
	public void setDownloadYN(String strVal) {
		// Logs every call, before the value is parsed.
		TvingLog.d("pwk>> CNProductInfo :: setDownloadYN()");
		if ("Y".equals(strVal)) {
			m_isDownloadYn = true;
		} else {
			m_isDownloadYn = false;
		}
	}
	
	public boolean hasPremission() { return m_hasPermission; }
	
	/**
	 * Only exactly 1 grants the permission; 0, 2, -1 or any other int all clear it.
	 */
	public void setHasPremission(int nVal) {
		if ( nVal == 1 ) {
			m_hasPermission = true;
		} else {
			m_hasPermission = false;
		}
	}
	
	public boolean hasStreamPremission() { return m_hasStreamPermission; }
	
	public void setHasStreamPremission(int nVal) {
		if ( nVal == 1 ) {
			m_hasStreamPermission = true;
		} else {
			m_hasStreamPermission = false;
		}
	}

	/**
	 * Reads the flag written by setIsAvailableUserDownlaod; the getter and setter names differ.
	 */
	public boolean isAvailableDownlaod() { return m_isAvailableDownload; }
	
	public void setIsAvailableUserDownlaod(String strVal) {
		if ("Y".equals(strVal)) {
			m_isAvailableDownload = true;
		} else {
			m_isAvailableDownload = false;
		}
	}
	
	public boolean hasDownPermission() { return m_hasDownPermission; }
	
	/**
	 * Unlike the other two permission setters, this one takes a "Y" string, not an int.
	 */
	public void setHasDownPermission(String strVal) {
		if ("Y".equals(strVal)) {
			m_hasDownPermission = true;
		} else {
			m_hasDownPermission = false;
		}
	}
	
	public int getPackageId() {
		return m_nPkgId;
	}
	public String getPackageName() {
		return m_strPackageName;
	}
	public int getProductId() {
		return m_nProductId;
	}
	public String getProductName() {
		return m_strProductName;
	}
	public int getProductDuration() {
		return m_nProductDuration;
	}
	public String getProductDurationText() {
		return m_strProductDuration;
	}
	public String getProdcutDurationUnit() {
		return m_strProductDurationUnit;
	}
	public String getProductDescription() {
		return m_strProductDesc;
	}
	
	public String getProductDescriptionShort() {
		return m_strProductDescShort;
	}
	
	public int getPrice() {
		return m_nPrice;
	}
	public int	getProductType() {
		return m_nProductType;
	}
	
	public int getRentalPrice(){
		return m_nRentalPrice;
	}
	
	public int getRentalDuration(){
		return m_nRentalDuration;
	}
	
	public int getRecurPrice() {
		return m_nRecurPrice;
	}
	
	/**
	 * Returns whatever int was last stored, which need not be one of the RECUR_FLAG constants; 0
	 * if never set.
	 */
	public int getRecursiveBillingFlag() {
		return m_recurFlag;
	}
	
	public int getProvideType()
	{
		return m_nProvideType;
	}
	
	public boolean isOfferable()
	{
		return m_isOfferable;
	}
	
	public int getOfferType()
	{
		return m_nOfferType;
	}
	
	public int getPackageAttr() {
		return m_PackageAttr;
	}
	
	public String getPurchasableProduct()
	{
		return m_strPurchasableProduct;
	}
	
	/**
	 * Returns true only for an exact "Y"; null, "N", "y" or any other string fall through to
	 * false. The explicit "N" branch gives the same result as the fall-through. A non-null value
	 * is logged before it is compared.
	 */
	public boolean isPurchasableProduct()
	{
		if( null != m_strPurchasableProduct ) {
			TvingLog.d("pwk>>isPurchasableProduct() = " + m_strPurchasableProduct);
			if(m_strPurchasableProduct.equals("Y"))
				return true;
			else if(m_strPurchasableProduct.equals("N"))
				return false;
		}
		return false;
	}
	
	public String getRemainDownCount()
	{
		return m_strRemainDownCount;
	}
	
	/**
	 * Returns the value stored by setRemainDay.
	 */
	public String getReminaDay()
	{
		return m_strRemainDay;
	}
	
	/* Setters */
	public void setPackageId(int nPkgId) {
		m_nPkgId = nPkgId;
	}
	public void setPackageName(String strName) {
		m_strPackageName = strName;
	}
	public void setProductId(int nProductId) {
		m_nProductId = nProductId;
	}
	public void setProductName(String strProductName) {
		m_strProductName = strProductName;
	}
	public void setProductDuration(int nDuration) {
		m_nProductDuration = nDuration;
	}
	public void setProductDurationText(String strDurationText) {
		m_strProductDuration = strDurationText;
	}
	/**
	 * Writes the field read by getProdcutDurationUnit; the same spelling is used in both names.
	 */
	public void setProdcutDurationUnit(String strDurationUnit) {
		m_strProductDurationUnit = strDurationUnit;
	}
	public void setProductDescription(String strProductDescription) {
		m_strProductDesc = strProductDescription;
	}
	
	public void setProductDescriptionShort(String strProductDescriptionShort) {
		m_strProductDescShort = strProductDescriptionShort;
	}
	
	public void setPrice(int nPrice) {
		m_nPrice = nPrice;
	}
	public void setProductType(int nProductType) {
		m_nProductType = nProductType;
	}
	
	public void setRentalPrice(int nRentalPrice) {
		m_nRentalPrice = nRentalPrice;
	}
	
	public void setRentalDuration(int nRentalDuration){
		m_nRentalDuration = nRentalDuration;
	}
	
	public void setRecurPrice(int nRecurPrice) {
		m_nRecurPrice = nRecurPrice;
	}
	
	public void setRecursiveBillingFlag(int recurFlag) {
		m_recurFlag = recurFlag;
	}
	
	/**
	 * Writes the field read by getProvideType.
	 */
	public void setPrivideType(int nProvideType)
	{
		m_nProvideType = nProvideType;
	}
	
	public void setOfferable(boolean isOfferable)
	{
		m_isOfferable = isOfferable;		
	}
	
	public void setOfferType(int nOfferType)
	{
		m_nOfferType = nOfferType;
	}
	
	public void setPackageAttr(int PackageAttr) {
		m_PackageAttr = PackageAttr;
	}
	
	public void setPurchasableProduct(String PurchasableProduct)
	{
		m_strPurchasableProduct = PurchasableProduct;
	}
	
	public void setRemainDownCount(String count)
	{
		m_strRemainDownCount = count;
	}
	
	public void setRemainDay(String day)
	{
		m_strRemainDay = day;
	}
}
