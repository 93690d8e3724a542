package com.brilavik.cjenm.net;

import android.os.Message;

/** Receives the ad server's answers (what 0: JSON text, 100: image saved, -100: failed); each view implements the form it was written against. */
public interface AdSurface {
	default void onMessage(Message msg) {}

	default void handleMessage(Message msg) {}
}
