/*
 * Controls system bar appearance for a window by editing the decor view's system UI visibility
 * bits and the window flags. isActive tests one visibility bit. setEnabledState and
 * setVisibleState each adjust window flags and then set one bit, or clear only that bit when
 * turned off. onStart and onStop step through power-of-two codes and act on those that match a
 * mask. The add and remove helpers read the current visibility and change only the bits they are
 * given.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class SystemBarsController extends ComposeUtils4 {
    public final Window window;
    public final MultiTypeHolder controller;

    public SystemBarsController(Window window, MultiTypeHolder multiTypeHolder) {
        this.window = window;
        this.controller = multiTypeHolder;
    }

    @Override
    public final boolean isActive() {
        return (this.window.getDecorView().getSystemUiVisibility() & 0x2000) != 0;
    }

    @Override
    public final void setEnabledState(boolean bl) {
        if (bl) {
            Window window = this.window;
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            this.addSystemUiFlags(16);
            return;
        }
        // Turning this off only clears the visibility bit. The window flags changed when it was
        // turned on stay as they are.
        this.removeSystemUiFlags(16);
    }

    @Override
    public final void onStart() {
        // The loop visits 1, 2, 4 and so on up to 512, and only 8 passes the mask test. The call
        // that runs is therefore hideKeyboard on the controller's delegate, which must be a
        // BillingWebBridge or the cast throws.
        for (int i = 1; i <= 512; i <<= 1) {
            if ((8 & i) == 0) continue;
            if (i != 1) {
                if (i != 2) {
                    if (i != 8) continue;
                    ((BillingWebBridge)this.controller.delegate).hideKeyboard();
                    continue;
                }
                this.addSystemUiFlags(2);
                continue;
            }
            this.addSystemUiFlags(4);
        }
    }

    @Override
    public final void onStop() {
        // As in onStart, only i = 8 gets past the mask, so onStop calls requestFocusView on the
        // delegate.
        for (int i = 1; i <= 512; i <<= 1) {
            if ((8 & i) == 0) continue;
            if (i != 1) {
                if (i != 2) {
                    if (i != 8) continue;
                    ((BillingWebBridge)this.controller.delegate).requestFocusView();
                    continue;
                }
                this.removeSystemUiFlags(2);
                continue;
            }
            this.removeSystemUiFlags(4);
            this.window.clearFlags(1024);
        }
    }

    @Override
    public final void setVisibleState(boolean bl) {
        if (bl) {
            Window window = this.window;
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            this.addSystemUiFlags(8192);
            return;
        }
        this.removeSystemUiFlags(8192);
    }

    public final void addSystemUiFlags(int n) {
        Window window = this.window;
        View view = window.getDecorView();
        // Read-modify-write that keeps the other bits: visibility 0x2000 with n = 16 becomes
        // 0x2010.
        view.setSystemUiVisibility(n | view.getSystemUiVisibility());
    }

    public final void removeSystemUiFlags(int n) {
        Window window = this.window;
        View view = window.getDecorView();
        // Clears only the bits of n: 0x2010 with n = 16 becomes 0x2000.
        view.setSystemUiVisibility(~n & view.getSystemUiVisibility());
    }
}
