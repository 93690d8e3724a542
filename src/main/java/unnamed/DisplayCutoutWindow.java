/*
 * Sets the window's layout params to lay out into display cutout areas on the short edges,
 * changing the params object in place.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public class DisplayCutoutWindow extends WindowPolicy {

    @Override
    public void applyCutoutMode(Window window) {
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
