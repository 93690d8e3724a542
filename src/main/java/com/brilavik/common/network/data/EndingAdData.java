/*
 * Builds an ending-ad answer from JSON: result, ssp and type as strings, plus one BannerData for
 * each element of list, kept in array order.
 */
package com.brilavik.common.network.data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The ad server's answer to an ending-ad request. */
public class EndingAdData {
	private String result = "", ssp = "", type = "";
	private final List<BannerData> bannerList = new ArrayList<>();

	public static EndingAdData from(JSONObject json) {
		EndingAdData d = new EndingAdData();
		d.result = json.optString("result");
		d.ssp = json.optString("ssp");
		d.type = json.optString("type");
		JSONArray list = json.optJSONArray("list");
		// A missing or non-array list leaves bannerList empty; getBannerList returns this same
		// list, not a copy.
		for (int i = 0; list != null && i < list.length(); i++)
			d.bannerList.add(BannerData.from(list.optJSONObject(i)));
		return d;
	}

	public String getResult() { return result; }
	public String getSsp() { return ssp; }
	public String getType() { return type; }
	public List<BannerData> getBannerList() { return bannerList; }
}
