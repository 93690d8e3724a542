/*
 * Fetches the device's advertising ID off the main thread through Play services, stores it on the
 * host as its custom parameter, then asks the host to request the ad URL for the saved tag.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdvertisingIdTask extends AsyncTask {
	public final AdProxyManager host;
	public final String tag;

	public AdvertisingIdTask(AdProxyManager host, String tag) {
		super();
		this.host = host;
		this.tag = tag;
	}

	@Override
	public final Object doInBackground(Object[] params) {
		String advertisingId;
		try {
			advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(this.host.context).getId();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure yields an empty ID, so onPostExecute still runs and the URL request
			// still happens.
			advertisingId = "";
		}

		return advertisingId;
	}

	@Override
	public final void onPostExecute(Object result) {
		AdProxyManager host = this.host;
		host.customParam = (String) result;
		host.requestAdUrl(this.tag);
	}
}
