/*
 * Converts dp to pixels by screen density, rounded: 10 dp at density 2.5 gives 25.
 */
package com.brilavik.cjenm.util;

import android.content.Context;

public class DisplayUtil {
	public static int dpToPx(Context context, float dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}
