/*
 * Builds a banner answer from JSON: the shared result fields, html, ssp_flag and refresh_time,
 * plus one AdProgressTask for each element of list, in array order.
 */
package com.brilavik.common.network.data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The ad server's answer to a banner request: its result, kind, refresh time and ads. */
public class AdInfoBean extends AdBase {
	private String html = "", sspFlag = "", refreshTime = "0";
	private final List<AdItem> adItems = new ArrayList<>();

	public static AdInfoBean from(JSONObject json) {
		AdInfoBean bean = new AdInfoBean();
		bean.setResultCode(json.optString("result_code"));
		bean.setResultMsg(json.optString("result_msg"));
		bean.setAdType(json.optString("ad_type"));
		bean.html = json.optString("html");
		bean.sspFlag = json.optString("ssp_flag");
		// Defaults to "0" when the key is absent, matching the field's initial value.
		bean.refreshTime = json.optString("refresh_time", "0");
		// A missing or non-array list leaves adItems empty instead of failing.
		JSONArray list = json.optJSONArray("list");
		for (int i = 0; list != null && i < list.length(); i++)
			bean.adItems.add(AdProgressTask.from(list.optJSONObject(i)));
		return bean;
	}

	/**
	 * Returns the bean's own list, not a copy, so changes made through it show in the bean.
	 */
	public List<AdItem> getAdItems() { return adItems; }
	public String getHtml() { return html; }
	public String getSspFlag() { return sspFlag; }
	public String getRefreshTime() { return refreshTime; }
	public void setRefreshTime(String refreshTime) { this.refreshTime = refreshTime; }
}
