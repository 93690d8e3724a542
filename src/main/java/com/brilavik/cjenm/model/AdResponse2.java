/*
 * Holds one ending ad answer as strings set one by one. Its images come in three densities, plus
 * the one chosen for display.
 */
package com.brilavik.cjenm.model;

/** An ending ad as the ad server describes it, with an image per screen density. */
public class AdResponse2 {
	private String errorCode, cmpNo, adsNo, imgNo, house, randingUrl, clickActionType, sdkReturnApi, sdkClkApi, endDate, bigImg, hdImg, smallImg, selectedImg;

	public void setErrorCode(String v) { errorCode = v; }
	public void setCmpNo(String v) { cmpNo = v; }
	public void setAdsNo(String v) { adsNo = v; }
	public void setImgNo(String v) { imgNo = v; }
	public void setHouse(String v) { house = v; }
	public void setRandingUrl(String v) { randingUrl = v; }
	public void setClickActionType(String v) { clickActionType = v; }
	public void setSdkReturnApi(String v) { sdkReturnApi = v; }
	public void setSdkClkApi(String v) { sdkClkApi = v; }
	public void setEndDate(String v) { endDate = v; }
	public void setBigImg(String v) { bigImg = v; }
	public void setHdImg(String v) { hdImg = v; }
	public void setSmallImg(String v) { smallImg = v; }
	/**
	 * The chosen image. getImageFileName keeps what follows the last '/': "a/b/end.png" gives
	 * "end.png", a string with no slash is kept whole, and null gives "".
	 */
	public void setSelectedImg(String v) { selectedImg = v; }

	public String getErrorCode() { return errorCode; }
	public String getSdkReturnApi() { return sdkReturnApi; }
	public String getSdkClkApi() { return sdkClkApi; }
	/**
	 * The density names map to fields by size: low is smallImg, mid is bigImg and high is hdImg.
	 */
	public String getLowDensityImg() { return smallImg; }
	public String getMidDensityImg() { return bigImg; }
	public String getHighDensityImg() { return hdImg; }
	/**
	 * Returns the chosen image, which is null until setSelectedImg is called.
	 */
	public String getImageUrl() { return selectedImg; }

	/** The file name of the chosen image: the last segment of its URL. */
	public String getImageFileName() { return selectedImg == null ? "" : selectedImg.substring(selectedImg.lastIndexOf('/') + 1); }
}
