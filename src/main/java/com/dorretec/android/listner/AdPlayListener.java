package com.dorretec.android.listner;

import android.view.View;

/** The video ad's URI, or "" when there is none. */
public interface AdPlayListener {
	void onResponseVideoURI(View view, String videoUri);
}
