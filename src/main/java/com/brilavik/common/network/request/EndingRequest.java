package com.brilavik.common.network.request;

import android.content.Context;
import android.os.Message;

import com.brilavik.common.network.data.EndingAdData;

import org.json.JSONObject;

/** Asks the ad server for an ending ad; answers an EndingAdData. */
public class EndingRequest extends BaseRequest {
	public EndingRequest(Context context, String url, Message msg) {
		super(context, url, msg);
	}

	@Override
	protected Object parse(String body) throws Exception {
		return EndingAdData.from(new JSONObject(body));
	}
}
