/*
 * Fetches the advertising id info off the main thread and hands it to a listener. doInBackground
 * asks AdvertisingIdClient for the info; if that throws, it logs the message and returns null
 * instead. onPostExecute runs on the main thread and passes the result, possibly null, to the
 * listener.
 */
package com.dorretec.android.share;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.dorretec.android.listner.AdvertisingIdListener;
import com.dorretec.android.util.AdvertisingIdClient;
import com.dorretec.android.util.AdvertisingIdClient.AdInfo;
import com.brilavik.common.AdCountdownTask;

@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class GetAdvertisingIdTask extends AsyncTask<Void, Integer, AdInfo>{
	private Context context;
	private AdvertisingIdListener listener;

	public GetAdvertisingIdTask(Context context, AdvertisingIdListener listener){
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected AdInfo doInBackground(Void... arg0) {
		AdInfo adInfo = null;
		try {
			adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
		} catch (Exception e) {
			AdCountdownTask.error(e.getMessage());
		}
		return adInfo;
	}
	@Override
	protected void onPostExecute(AdInfo result) {
		super.onPostExecute(result);
		listener.onReceivedAdvertisingId(result);
	}

}
