/*
 * Reads one banner item. fillSsp first fills the shared and SSP fields from the JSON object, then
 * five banner-only keys are read from the same object, each an empty string when absent.
 */
package com.brilavik.common.network.data;

import org.json.JSONObject;

/** One banner of an AdInfoBean: an SSP item plus its image, click, tracking and expiry. */
public class AdProgressTask extends DataNTSSP {
	/**
	 * Each field starts empty, so an instance not built by from returns "" from every getter here.
	 */
	private String imageUrl = "", imageName = "", impUrl = "", trackUrl = "", expireTime = "";

	public static AdProgressTask from(JSONObject json) {
		AdProgressTask ad = new AdProgressTask();
		AdBase.fillSsp(ad, json);
		ad.imageUrl = json.optString("image_url");
		ad.imageName = json.optString("image_name");
		ad.impUrl = json.optString("imp_url");
		ad.trackUrl = json.optString("track_url");
		ad.expireTime = json.optString("expire_time");
		return ad;
	}

	public String getImageUrl() { return imageUrl; }
	public String getImageName() { return imageName; }
	public String getImpUrl() { return impUrl; }
	public String getTrackUrl() { return trackUrl; }
	public String getExpireTime() { return expireTime; }
}
