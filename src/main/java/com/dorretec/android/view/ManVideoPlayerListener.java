package com.dorretec.android.view;

import android.view.View;

/** Result of a video ad request (one of the MAN_* codes of ManVideoPlayer). */
public interface ManVideoPlayerListener {
	void onManPlayerReceive(View view, int result);
}
