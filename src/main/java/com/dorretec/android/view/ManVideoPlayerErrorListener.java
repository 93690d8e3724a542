package com.dorretec.android.view;

import android.media.MediaPlayer;

/** Errors of the video ad's MediaPlayer. */
public interface ManVideoPlayerErrorListener {
	void onError(MediaPlayer mp, int what, int extra);
}
