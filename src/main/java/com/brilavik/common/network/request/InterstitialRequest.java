package com.brilavik.common.network.request;

import android.content.Context;
import android.os.Message;

import com.brilavik.common.network.data.AdResponse;

import org.json.JSONObject;

/** Asks the ad server for an interstitial; answers an AdResponse. */
public class InterstitialRequest extends BaseRequest {
	public InterstitialRequest(Context context, String url, Message msg) {
		super(context, url, msg);
	}

	@Override
	protected Object parse(String body) throws Exception {
		return AdResponse.from(new JSONObject(body));
	}
}
