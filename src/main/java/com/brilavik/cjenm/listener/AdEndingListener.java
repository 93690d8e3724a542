package com.brilavik.cjenm.listener;

import android.view.View;

/** What a banner or ending ad tells its host; a host implements the calls it needs. */
public interface AdEndingListener {
	default void onAdFilled(View view, boolean filled) {}

	default void onAdResult(View view, int result) {}

	default void onAdResponse(View view, boolean filled) {}
}
