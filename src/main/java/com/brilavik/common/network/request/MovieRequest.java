package com.brilavik.common.network.request;

import android.content.Context;
import android.os.Message;

import com.brilavik.common.network.data.VideoResponse;

import org.json.JSONObject;

/** Asks the ad server for a video ad; answers a VideoResponse. */
public class MovieRequest extends BaseRequest {
	public MovieRequest(Context context, String url, Message msg) {
		super(context, url, msg);
	}

	@Override
	protected Object parse(String body) throws Exception {
		return VideoResponse.from(new JSONObject(body));
	}
}
