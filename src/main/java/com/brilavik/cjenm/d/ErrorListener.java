/*
 * Callback for a media player error, with its what and extra codes.
 */
package com.brilavik.cjenm.d;

import android.media.MediaPlayer;

public interface ErrorListener {
	void onError(MediaPlayer mp, int what, int extra);
}
