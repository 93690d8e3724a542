/*
 * Holds the nine string fields shared by ad answers, all starting as empty strings, and moves them
 * to and from a Parcel in one fixed order. fillSsp reads a server JSON object into a DataNTSSP. It
 * sets the SSP fields through setters and writes the six click and display fields directly on the
 * AdBase part.
 */
package com.brilavik.common.network.data;

import android.os.Parcel;

import org.json.JSONObject;

/** Fields every ad answer carries: the result and the ad's kind. */
public class AdBase {
	private String resultCode = "", resultMsg = "", adType = "";
	private String pathType = "", clickOption = "", clickActionType = "", clickUrl = "", endTime = "", viewInfo = "";

	/**
	 * Returns every field to the empty string, the state a new instance starts in.
	 */
	public void resetBase() {
		pathType = clickOption = clickActionType = clickUrl = endTime = viewInfo = "";
		resultCode = "";
		resultMsg = "";
		adType = "";
	}

	/**
	 * The order written here is result code, message, ad type, then the six click and display
	 * fields, and readBaseFromParcel depends on it.
	 */
	public void writeBaseToParcel(Parcel dest) {
		dest.writeString(resultCode);
		dest.writeString(resultMsg);
		dest.writeString(adType);
		for (String v : new String[] {pathType, clickOption, clickActionType, clickUrl, endTime, viewInfo})
			dest.writeString(v);
	}

	/**
	 * Must read the nine strings in exactly the order writeBaseToParcel wrote them; a field added
	 * to one method needs the same slot in the other.
	 */
	public void readBaseFromParcel(Parcel src) {
		resultCode = src.readString();
		resultMsg = src.readString();
		adType = src.readString();
		pathType = src.readString();
		clickOption = src.readString();
		clickActionType = src.readString();
		clickUrl = src.readString();
		endTime = src.readString();
		viewInfo = src.readString();
	}

	public String getResultCode() { return resultCode; }
	public void setResultCode(String resultCode) { this.resultCode = resultCode; }
	public String getResultMsg() { return resultMsg; }
	public void setResultMsg(String resultMsg) { this.resultMsg = resultMsg; }
	public String getAdType() { return adType; }
	public void setAdType(String adType) { this.adType = adType; }
	public String getPathType() { return pathType; }
	public String getClickOption() { return clickOption; }
	public String getClickActionType() { return clickActionType; }
	public String getClickUrl() { return clickUrl; }
	public String getEndTime() { return endTime; }
	public String getViewInfo() { return viewInfo; }

	@Override
	public String toString() {
		// Prints only the result code, message and ad type, one per line; the other six fields are
		// left out.
		return " result_code : " + resultCode + "\n result_msg : " + resultMsg + "\n ad_type : " + adType + "\n";
	}

	/** Reads an SSP item as the server sends it (snake_case keys). */
	public static void fillSsp(DataNTSSP d, JSONObject j) {
		// Keys absent from the JSON read as empty strings. The exceptions are width and height,
		// which default to "0", and click_url, which falls back to ssp_click, so an item without
		// click_url gets its SSP click link.
		d.setResultCode(j.optString("result_code"));
		d.setResultMsg(j.optString("result_msg"));
		d.setAdType(j.optString("ad_type"));
		d.setAdPdAttr(j.optString("ad_pd_attr"));
		d.setCodeType(j.optString("code_type"));
		d.setImgPath(j.optString("img_path"));
		d.setLandingUrl(j.optString("landing_url"));
		d.setWidth(j.optString("width", "0"));
		d.setHeight(j.optString("height", "0"));
		d.setSspImp(j.optString("ssp_imp"));
		d.setDspImp(j.optString("dsp_imp"));
		d.setSspClick(j.optString("ssp_click"));
		d.setDspClick(j.optString("dsp_click"));
		d.setHtml(j.optString("html"));
		d.setBgColor(j.optString("bg_color"));
		d.setAdm(j.optString("adm"));
		((AdBase) d).pathType = j.optString("path_type");
		((AdBase) d).clickOption = j.optString("click_option");
		((AdBase) d).clickActionType = j.optString("click_action_type");
		((AdBase) d).clickUrl = j.optString("click_url", j.optString("ssp_click"));
		((AdBase) d).endTime = j.optString("end_time");
		((AdBase) d).viewInfo = j.optString("view_info");
	}
}
