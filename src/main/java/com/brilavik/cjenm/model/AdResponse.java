/*
 * Holds one banner ad answer as strings, filled field by field through the setters. The getters
 * expose some of these strings under other names.
 */
package com.brilavik.cjenm.model;

/** A banner ad as the ad server describes it. */
public class AdResponse {
	/**
	 * All fields stay null until set, and nothing here parses or checks a value.
	 */
	private String errorCode, rotateTime, cmpNo, adsNo, imgNo, adType, house, imgPath, randingUrl, clickActionType, fileName, textTitle, textContent, textColor, sdkReturnApi, sdkClickApi, endDate;

	public void setErrorCode(String v) { errorCode = v; }
	public void setRotateTime(String v) { rotateTime = v; }
	public void setCmpNo(String v) { cmpNo = v; }
	public void setAdsNo(String v) { adsNo = v; }
	public void setImgNo(String v) { imgNo = v; }
	public void setAdType(String v) { adType = v; }
	public void setHouse(String v) { house = v; }
	public void setImgPath(String v) { imgPath = v; }
	public void setRandingUrl(String v) { randingUrl = v; }
	public void setClickActionType(String v) { clickActionType = v; }
	public void setFileName(String v) { fileName = v; }
	public void setTextTitle(String v) { textTitle = v; }
	public void setTextContent(String v) { textContent = v; }
	public void setTextColor(String v) { textColor = v; }
	public void setSdkReturnApi(String v) { sdkReturnApi = v; }
	public void setSdkClickApi(String v) { sdkClickApi = v; }
	public void setEndDate(String v) { endDate = v; }

	public String getErrorCode() { return errorCode; }
	public String getRotateTime() { return rotateTime; }
	public String getAdType() { return adType; }
	/**
	 * getFillState returns the house value as it was set.
	 */
	public String getFillState() { return house; }
	public String getImagePath() { return imgPath; }
	public String getImageFileName() { return fileName; }
	public String getAdTitle() { return textTitle; }
	public String getTextColor() { return textColor; }
	/**
	 * The click URL comes from sdkClickApi and the impression URL from sdkReturnApi.
	 */
	public String getClickUrl() { return sdkClickApi; }
	public String getImpressionUrl() { return sdkReturnApi; }
}
