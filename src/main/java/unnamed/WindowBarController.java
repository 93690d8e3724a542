/*
 * Toggles system bar appearance through a window's legacy decor-view visibility flags when a
 * Window was given, or through a WindowInsetsController otherwise. setVisibleState and isActive
 * work on the same bit pair, 8192 (0x2000) as the decor flag and 8 as the appearance flag, while
 * setEnabledState uses 16 for both. onStart and onStop pair a keyboard or focus call on the host's
 * delegate with hiding or showing through the insets controller.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowBarController extends ComposeUtils4 {
    public Window window;
    public final WindowInsetsController insetsController;
    public final MultiTypeHolder host;

    public WindowBarController(WindowInsetsController windowInsetsController, MultiTypeHolder hostDelegate2) {
        this.insetsController = windowInsetsController;
        this.host = hostDelegate2;
    }

    public WindowBarController(Window window2, MultiTypeHolder hostDelegate2) {
        // The window must be non-null, since its controller is read before the field is set; while
        // the field stays non-null, the window branch is taken in applyAppearance and isActive.
        this(window2.getInsetsController(), hostDelegate2);
        this.window = window2;
    }

    /**
     * With a window, the flag is OR-ed in to set and masked out with its complement to clear; for
     * example visibility 0x10 with flag 0x2000 becomes 0x2010, and clearing restores 0x10. Without
     * a window, the appearance value serves as the mask, with itself or 0 as the new value.
     */
    public final void applyAppearance(int systemUIVisibilityFlag, int appearance, boolean newState) {
        WindowInsetsController windowInsetsController;
        Window window = this.window;
        if (window != null) {
            View decorView = window.getDecorView();
            if (newState) {
                decorView.setSystemUiVisibility(systemUIVisibilityFlag | decorView.getSystemUiVisibility());
            } else {
                decorView.setSystemUiVisibility(~systemUIVisibilityFlag & decorView.getSystemUiVisibility());
            }
        } else if (newState) {
            windowInsetsController = this.insetsController;
            windowInsetsController.setSystemBarsAppearance(appearance, appearance);
        } else {
            windowInsetsController = this.insetsController;
            windowInsetsController.setSystemBarsAppearance(0, appearance);
        }
    }

    @Override
    public boolean isActive() {
        boolean bl;
        Window window = this.window;
        if (window != null) {
            // 0x2000: light status bar visibility flag
            bl = (window.getDecorView().getSystemUiVisibility() & 0x2000) != 0;
        } else {
            // A mask of 0 changes no appearance bits before the read.
            this.insetsController.setSystemBarsAppearance(0, 0);
            // 8: light status bar appearance flag
            bl = (this.insetsController.getSystemBarsAppearance() & 8) != 0;
        }
        return bl;
    }

    @Override
    public void setEnabledState(boolean colorBlack) {
        this.applyAppearance(16, 16, colorBlack);
    }

    @Override
    public void setVisibleState(boolean visible) {
        this.applyAppearance(8192, 8, visible);
    }

    @Override
    public final void onStart() {
        ((BillingWebBridge) this.host.delegate).hideKeyboard();
        this.insetsController.hide(0);
    }

    @Override
    public final void onStop() {
        ((BillingWebBridge) this.host.delegate).requestFocusView();
        this.insetsController.show(0);
    }
}
