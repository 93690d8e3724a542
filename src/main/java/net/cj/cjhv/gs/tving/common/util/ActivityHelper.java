package net.cj.cjhv.gs.tving.common.util;

import android.app.Activity;
import android.content.res.Configuration;

/** Remembers a screen's orientation and size, so the screen can tell whether a configuration change altered them. */
public class ActivityHelper {
	private int orientation;
	private int screenWidthDp;
	private int screenHeightDp;

	public ActivityHelper(Activity activity) {
		hasScreenChanged(activity);
	}

	/** Whether the screen's orientation or size differs from the last look; the current one is remembered. */
	public boolean hasScreenChanged(Activity activity) {
		Configuration config = activity.getResources().getConfiguration();
		boolean changed = config.orientation != orientation || config.screenWidthDp != screenWidthDp
				|| config.screenHeightDp != screenHeightDp;
		orientation = config.orientation;
		screenWidthDp = config.screenWidthDp;
		screenHeightDp = config.screenHeightDp;
		return changed;
	}
}
