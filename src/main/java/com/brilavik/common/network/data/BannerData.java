/*
 * Builds one banner of an ending ad from a JSON object by copying nine string keys, with no nested
 * data and no validation.
 */
package com.brilavik.common.network.data;

import org.json.JSONObject;

/** One banner of an ending ad. */
public class BannerData {
	/**
	 * All nine fields are null on a new instance; from sets each one, using the empty string when
	 * its key is absent.
	 */
	private String clickTag, expireDate, fileName, html, imageName, imageUrl, impressionUrl, landingUrl, trackingUrl;

	public static BannerData from(JSONObject j) {
		BannerData b = new BannerData();
		b.clickTag = j.optString("click_tag");
		b.expireDate = j.optString("expire_date");
		b.fileName = j.optString("file_name");
		b.html = j.optString("html");
		b.imageName = j.optString("image_name");
		b.imageUrl = j.optString("image_url");
		b.impressionUrl = j.optString("impression_url");
		b.landingUrl = j.optString("landing_url");
		b.trackingUrl = j.optString("tracking_url");
		return b;
	}

	/**
	 * Getters return the stored strings as read, with no URL or date parsing.
	 */
	public String getClickTag() { return clickTag; }
	public String getExpireDate() { return expireDate; }
	public String getFileName() { return fileName; }
	public String getHtml() { return html; }
	public String getImageName() { return imageName; }
	public String getImageUrl() { return imageUrl; }
	public String getImpressionUrl() { return impressionUrl; }
	public String getLandingUrl() { return landingUrl; }
	public String getTrackingUrl() { return trackingUrl; }
}
