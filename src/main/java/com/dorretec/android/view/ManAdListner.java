package com.dorretec.android.view;

import android.view.View;

/** A floating ad could not be received; errorCode tells why. */
public interface ManAdListner {
	void onFailedToReceive(View view, int errorCode);
}
