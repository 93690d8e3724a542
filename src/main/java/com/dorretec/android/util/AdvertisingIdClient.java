/*
 * Wraps the Google Play services advertising id lookup, copying its id and limit-ad-tracking flag
 * into this package's own immutable AdInfo.
 */
package com.dorretec.android.util;

import android.content.Context;

/** The device's advertising id, read through Google Play services. */
public class AdvertisingIdClient {
	public static final class AdInfo {
		private final String id;
		private final boolean limitAdTracking;

		public AdInfo(String id, boolean limitAdTracking) {
			this.id = id;
			this.limitAdTracking = limitAdTracking;
		}

		public String getId() { return id; }

		public boolean isLimitAdTrackingEnabled() { return limitAdTracking; }
	}

	/**
	 * The lookup blocks and must not run on the main thread; any failure it raises, such as Play
	 * services being unavailable, propagates to the caller.
	 */
	public static AdInfo getAdvertisingIdInfo(Context context) throws Exception {
		com.google.android.gms.ads.identifier.AdvertisingIdClient.Info info =
				com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context);
		return new AdInfo(info.getId(), info.isLimitAdTrackingEnabled());
	}
}
