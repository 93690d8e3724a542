package unnamed;

import android.content.res.Resources;

/** Size helpers of the older player screens: dp to pixels on the device's display. */
public final class ScrollModifiers {
    private ScrollModifiers() {}

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
