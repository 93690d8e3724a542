package com.brilavik.common.network.request;

import android.content.Context;
import android.os.Message;

import com.brilavik.common.network.data.AdBase;
import com.brilavik.common.network.data.DataNTSSP;

import org.json.JSONObject;

/** Asks the SSP exchange for an ad; answers a DataNTSSP. */
public class SSPRequest extends NetworkRequest {
	public SSPRequest(Context context, String url, Message msg) {
		super(context, url, msg);
	}

	@Override
	protected Object parse(String body) throws Exception {
		DataNTSSP data = new DataNTSSP();
		AdBase.fillSsp(data, new JSONObject(body));
		return data;
	}
}
