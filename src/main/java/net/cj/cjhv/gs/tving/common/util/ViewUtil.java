package net.cj.cjhv.gs.tving.common.util;

import android.view.View;

/** View helpers of the older screens: an expand marker shows its open or closed state through its selected state. */
public final class ViewUtil {
	private ViewUtil() {}

	public static void applyExpandedState(View marker) {
		marker.setSelected(true);
	}

	public static void applyCollapsedState(View marker) {
		marker.setSelected(false);
	}
}
