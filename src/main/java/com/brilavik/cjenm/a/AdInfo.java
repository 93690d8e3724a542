/*
 * Holds one video ad answer as strings set field by field. The getters give these strings the
 * player's names, such as the quartile tracking URLs and the skip and duration values.
 */
package com.brilavik.cjenm.a;

/** A video ad as the ad server describes it (its start_ad entry). */
public class AdInfo {
	private String errorCode, campaignNo, adsNo, imageNo, clickApi, clickActionType, skip, movieApi, adType, chargeTime, chargeApi, startApi, firstQuartileApi, midQuartileApi, thirdQuartileApi, endApi, cmTime, logoHdpi, logoXhdpi, logoXxhdpi;

	public void setErrorCode(String v) { errorCode = v; }
	public void setCampaignNo(String v) { campaignNo = v; }
	public void setAdsNo(String v) { adsNo = v; }
	public void setImageNo(String v) { imageNo = v; }
	public void setClickApi(String v) { clickApi = v; }
	public void setClickActionType(String v) { clickActionType = v; }
	public void setSkip(String v) { skip = v; }
	public void setMovieApi(String v) { movieApi = v; }
	public void setAdType(String v) { adType = v; }
	public void setChargeTime(String v) { chargeTime = v; }
	public void setChargeApi(String v) { chargeApi = v; }
	public void setStartApi(String v) { startApi = v; }
	public void setFirstQuartileApi(String v) { firstQuartileApi = v; }
	public void setMidQuartileApi(String v) { midQuartileApi = v; }
	public void setThirdQuartileApi(String v) { thirdQuartileApi = v; }
	public void setEndApi(String v) { endApi = v; }
	public void setCmTime(String v) { cmTime = v; }

	public String getAdType() { return adType; }
	public String getChargeTime() { return chargeTime; }
	public String getChargeUrl() { return chargeApi; }
	/**
	 * getClickTarget and getClickUrl both return the same clickApi value.
	 */
	public String getClickTarget() { return clickApi; }
	public String getClickType() { return clickActionType; }
	public String getClickUrl() { return clickApi; }
	/**
	 * getDuration returns cmTime and getSkipTime returns skip, both as raw strings, so callers
	 * parse any number themselves.
	 */
	public String getDuration() { return cmTime; }
	public String getEndUrl() { return endApi; }
	/**
	 * The three quartile URLs map in order to first, mid and third. The start and end URLs come
	 * from startApi and endApi.
	 */
	public String getFirstQuartileUrl() { return firstQuartileApi; }
	public String getMidpointUrl() { return midQuartileApi; }
	public String getThirdQuartileUrl() { return thirdQuartileApi; }
	public String getStartUrl() { return startApi; }
	public String getMovieUrl() { return movieApi; }
	public String getSkipTime() { return skip; }
	public String getLogoHdpi() { return logoHdpi; }
	public String getLogoXhdpi() { return logoXhdpi; }
	public String getLogoXxhdpi() { return logoXxhdpi; }
}
