/*
 * Called with an AdInfo carrying the advertising id and its limit-tracking flag.
 */
package com.dorretec.android.listner;

import com.dorretec.android.util.AdvertisingIdClient.AdInfo;

public interface AdvertisingIdListener {
	void onReceivedAdvertisingId(AdInfo info);
}
