package unnamed;

import android.view.WindowManager;

public final class CutoutModeApplier {
    public static final CutoutModeApplier INSTANCE = new CutoutModeApplier();

    // Lets the window extend into the display cutout area on every edge.
    public final void applyCutoutMode(WindowManager.LayoutParams layoutParams) {
        // Mode 3 is the "always" cutout mode, which covers short and long edges alike.
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
}
