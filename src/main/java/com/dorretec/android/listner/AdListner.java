package com.dorretec.android.listner;

import android.view.View;

/** What an ad view tells its host: an error code, or whether the banner shown is a paid one. */
public interface AdListner {
	void onFailedToReceive(View view, int errorCode);

	void onChargeableBannerType(View view, boolean isChargeable);
}
