/*
 * Builds one video ad from JSON: video_uri and imps_url as strings, and one TrackingEvent for each
 * element of tracking, in array order.
 */
package com.brilavik.common.network.data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One video ad: its media URI, impression URL and tracking events. */
public class VideoInfo {
	private String videoUri, impsUrl;
	private final List<TrackingEvent> events = new ArrayList<>();

	public static VideoInfo from(JSONObject j) {
		VideoInfo v = new VideoInfo();
		v.videoUri = j.optString("video_uri");
		v.impsUrl = j.optString("imps_url");
		JSONArray list = j.optJSONArray("tracking");
		// Each event takes its type and url keys as read, with sent initially false; a missing
		// tracking array gives zero events.
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject e = list.optJSONObject(i);
			v.events.add(new TrackingEvent(e.optString("type"), e.optString("url")));
		}
		return v;
	}

	public String getVideoUri() { return videoUri; }
	public String getImpsUrl() { return impsUrl; }
	public int getEventCount() { return events.size(); }
	/**
	 * Valid indexes run from 0 to getEventCount() minus one.
	 */
	public TrackingEvent getEvent(int i) { return events.get(i); }
}
