/*
 * Smooth scroller whose per-pixel time is 5 divided by the screen density in dpi; at 420 dpi that
 * is about 0.0119 ms per pixel, so 1000 px take roughly 12 ms.
 */
package com.ralromex.home.common;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

    public final class TargetPositionSmoothScroller extends LinearSmoothScroller {

        public TargetPositionSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return 5f / (float) displayMetrics.densityDpi;
        }
    }
