package unnamed;

import android.content.res.Resources;

/** Size helpers of the older player screens: dp to pixels on the device's display. */
public final class ScrollModifiers {
    private ScrollModifiers() {}

    /** A value made by initializer on first access (DefaultHolder's default instance). */
    public static <T> LazyValue<T> createLazy(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return new LazyValue<>(initializer);
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
