package unnamed;

import android.view.WindowManager;

public final class CutoutModeApplier {
    public static final CutoutModeApplier INSTANCE = new CutoutModeApplier();

    // Lets the window extend into the display cutout area on every edge.
    public final void applyCutoutMode(WindowManager.LayoutParams layoutParams) {
        // The "always" cutout mode covers short and long edges alike.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
