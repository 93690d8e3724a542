/*
 * Builds a video-ad answer by reading each element of the ads array into a VideoInfo, in order.
 */
package com.brilavik.common.network.data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The ad server's answer to a video-ad request. */
public class VideoResponse {
	private final List<VideoInfo> ads = new ArrayList<>();

	public static VideoResponse from(JSONObject json) {
		VideoResponse r = new VideoResponse();
		// Reads ads rather than list; a missing array gives an answer with zero ads.
		JSONArray list = json.optJSONArray("ads");
		for (int i = 0; list != null && i < list.length(); i++)
			r.ads.add(VideoInfo.from(list.optJSONObject(i)));
		return r;
	}

	public int getAdCount() { return ads.size(); }
	public VideoInfo getAd(int i) { return ads.get(i); }
}
