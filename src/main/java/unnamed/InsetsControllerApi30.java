/*
 * Reads and sets the light status-bar and navigation-bar appearance through the
 * WindowInsetsController held by the base class, which is built either from a Window or directly
 * from a controller.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public final class InsetsControllerApi30 extends InsetsControllerBase {
    @Override // unnamed.InsetsControllerBase
    public final boolean isLightStatusBars() {
        // 8 is APPEARANCE_LIGHT_STATUS_BARS; the test ignores all other appearance bits.
        return (this.insetsController.getSystemBarsAppearance() & 8) != 0;
    }

    @Override // unnamed.InsetsControllerBase
    public final void setLightNavigationBars(boolean z) {
        // The second argument is the mask, so only bit 16 (APPEARANCE_LIGHT_NAVIGATION_BARS) is
        // set or cleared and the other appearance flags stay as they are.
        this.insetsController.setSystemBarsAppearance(z ? 16 : 0, 16);
    }

    @Override // unnamed.InsetsControllerBase
    public final void setLightStatusBars(boolean z) {
        // The same masked update applied to bit 8: true sets the light status-bar flag and false
        // clears it.
        this.insetsController.setSystemBarsAppearance(z ? 8 : 0, 8);
    }

    public InsetsControllerApi30(Window window, MultiTypeHolder multiTypeHolder) {
        super(window, multiTypeHolder);
    }

    public InsetsControllerApi30(WindowInsetsController windowInsetsController, MultiTypeHolder multiTypeHolder) {
        super(windowInsetsController, multiTypeHolder);
    }
}
