package unnamed;

import android.view.Window;

/** How a window lays out around a display cutout; this base leaves the window's mode as it is. */
public class WindowPolicy {
    public void applyCutoutMode(Window window) {
    }
}
