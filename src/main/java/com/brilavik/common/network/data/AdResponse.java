/*
 * Builds an interstitial answer from JSON: return_code, ad_kind and creative_code, plus one
 * DataNTSSP for each element of list. Each item is filled by AdBase.fillSsp and kept in array
 * order inside an AdList.
 */
package com.brilavik.common.network.data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The ad server's answer to an interstitial request. */
public class AdResponse {
	/**
	 * Exposes the items only by count and index, since the list is private and filled only by
	 * AdResponse.from.
	 */
	public static class AdList {
		private final List<AdItem> items = new ArrayList<>();

		public int getCount() { return items.size(); }

		/**
		 * Valid indexes run from 0 to getCount() minus one; any other index throws
		 * IndexOutOfBoundsException.
		 */
		public AdItem getItem(int i) { return items.get(i); }
	}

	private String returnCode = "", adKind = "", creativeCode = "";
	private final AdList adList = new AdList();

	public static AdResponse from(JSONObject json) {
		AdResponse r = new AdResponse();
		r.returnCode = json.optString("return_code");
		r.adKind = json.optString("ad_kind");
		r.creativeCode = json.optString("creative_code");
		JSONArray list = json.optJSONArray("list");
		for (int i = 0; list != null && i < list.length(); i++) {
			DataNTSSP item = new DataNTSSP();
			AdBase.fillSsp(item, list.optJSONObject(i));
			r.adList.items.add(item);
		}
		return r;
	}

	public String getReturnCode() { return returnCode; }
	public String getAdKind() { return adKind; }
	public String getCreativeCode() { return creativeCode; }
	public AdList getAdList() { return adList; }
}
