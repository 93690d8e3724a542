/*
 * Holds one request's URL, Message and parsed answer, and passes the result to its listeners.
 * NetworkTask calls receive on the worker thread with the fetched body, then calls deliver on the
 * handler's thread with the code that receive returned. When the device is offline,
 * deliverNoInternet takes the place of both.
 */
package com.brilavik.common.network.request;

import android.content.Context;
import android.os.Message;

/** One call to the ad server: its URL, how its answer is read, and who hears the result. */
public abstract class NetworkRequest {
	/**
	 * These three enums and BaseRequest.Status are converted into one another by constant name, so
	 * a constant present in one and missing in another makes deliver throw
	 * IllegalArgumentException.
	 */
	public enum ResultCode { NETWORK_SUCCESS, NETWORK_FAIL, NETWORK_DATA_NULL }

	public enum NetworkState { NETWORK_SUCCESS, NETWORK_FAIL, NETWORK_DATA_NULL }

	public enum ResultState { NETWORK_SUCCESS, NETWORK_FAIL, NETWORK_DATA_NULL }

	protected final Context context;
	protected final String url;
	protected final Message msg;
	/**
	 * Null until parse returns; the three getters below all return this same value.
	 */
	private Object response;
	private ConnectionListener connectionListener;
	private RequestListener requestListener;

	public NetworkRequest(Context context, String url, Message msg) {
		this.context = context;
		this.url = url;
		this.msg = msg;
	}

	/** Reads the server's answer; a request that needs no answer keeps the body. */
	protected Object parse(String body) throws Exception { return body; }

	public String getUrl() { return url; }

	public Message getMessage() { return msg; }

	public Object getResponse() { return response; }

	public Object getData() { return response; }

	public Object getResult() { return response; }

	public void setConnectionListener(ConnectionListener l) { connectionListener = l; }

	public void setRequestListener(RequestListener l) { requestListener = l; }

	/**
	 * Writes the same field as setConnectionListener, so whichever is called last wins.
	 */
	public void setListener(ConnectionListener l) { connectionListener = l; }

	/** Reads the body on the worker thread; returns the result code to deliver. */
	public ResultCode receive(String body) {
		// A null body, from a failed fetch or a non-200 status, becomes NETWORK_FAIL without
		// calling parse.
		if (body == null)
			return ResultCode.NETWORK_FAIL;
		try {
			response = parse(body);
			// A parse that returns null counts as missing data; a parse that throws gives
			// NETWORK_FAIL and leaves response unchanged.
			return response == null ? ResultCode.NETWORK_DATA_NULL : ResultCode.NETWORK_SUCCESS;
		} catch (Exception e) {
			return ResultCode.NETWORK_FAIL;
		}
	}

	public void deliver(ResultCode code) {
		if (connectionListener != null) {
			// Each overload is called in turn. The interface defaults are empty, so a listener
			// hears the result once for each form it overrides.
			connectionListener.onConnection(context, code, this, msg);
			connectionListener.onConnection(context, ResultState.valueOf(code.name()), this, msg);
			if (this instanceof BaseRequest)
				connectionListener.onConnection(context, BaseRequest.Status.valueOf(code.name()), (BaseRequest) this, msg);
		}
		if (requestListener != null)
			requestListener.onConnection(context, NetworkState.valueOf(code.name()), this, msg);
	}

	/**
	 * Mirrors deliver for the offline case, including the extra BaseRequest call, without parsing
	 * any response.
	 */
	public void deliverNoInternet() {
		if (connectionListener != null) {
			connectionListener.onInternetNotSupport(context, this, msg);
			if (this instanceof BaseRequest)
				connectionListener.onInternetNotSupport(context, (BaseRequest) this, msg);
		}
		if (requestListener != null)
			requestListener.onInternetNotSupport(context, this, msg);
	}
}
