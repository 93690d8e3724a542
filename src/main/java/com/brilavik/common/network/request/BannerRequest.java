package com.brilavik.common.network.request;

import android.content.Context;
import android.os.Message;

import com.brilavik.common.network.data.AdInfoBean;

import org.json.JSONObject;

/** Asks the ad server for a banner; answers an AdInfoBean. */
public class BannerRequest extends NetworkRequest {
	public BannerRequest(Context context, String url, Message msg) {
		super(context, url, msg);
	}

	@Override
	protected Object parse(String body) throws Exception {
		return AdInfoBean.from(new JSONObject(body));
	}
}
