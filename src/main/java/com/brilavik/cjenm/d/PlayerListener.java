package com.brilavik.cjenm.d;

import android.view.View;

/** Video ad events: 0 loaded, 1 playing, 2 done; negative codes are errors. */
public interface PlayerListener {
	void onAdEvent(View view, int event);
}
