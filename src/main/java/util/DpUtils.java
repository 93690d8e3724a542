package util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ralromex.player.util.Util;

/** Screen measures for the player's views: dp to px, the device's real metrics, and whether it is wider than tall. */
public final class DpUtils {
    private DpUtils() {}

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void getMetrics(Context context, DisplayMetrics out) {
        Util.getRealMetricsOfDevice(context, out);
    }

    public static boolean isWideScreen(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        getMetrics(context, metrics);
        return metrics.widthPixels > metrics.heightPixels;
    }

    /** Display cutouts exist from Android P; before it there is no cutout inset to pad for. */
    public static boolean ignoreCutout(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.P;
    }
}
