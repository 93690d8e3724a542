/*
 * Each helper reads the context's resources: display metrics for dp conversion and screen size,
 * the configuration for size class and orientation, and a boolean resource for the tablet check.
 */
package net.cj.cjhv.gs.tving.common.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import net.cj.cjhv.gs.tving.R;

/** Screen helpers of the older screens: dp conversion, tablet and orientation checks, screen size. */
public class DeviceUtil {

    public static float dpToPx(Context context, float dp) {
        // applyDimension scales dp by the display density: at density 2.0, 16 dp gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dpToPixel(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** True on a tablet layout (the sw600dp resources). */
    public static boolean isTablet(Context context) {
        // Only this check answers false for a null context; the others dereference it and throw.
        return context != null && context.getResources().getBoolean(R.bool.is_tablet);
    }

    /** True when the screen's size class is large or above. */
    public static boolean isLargeScreen(Context context) {
        // The mask keeps just the size bits of screenLayout, so large and xlarge pass while small,
        // normal and undefined do not.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isPortrait(Context context) {
        // A square or undefined orientation makes this and isLandscape both false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
