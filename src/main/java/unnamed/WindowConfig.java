package unnamed;

import android.view.Window;

/**
 * Immutable bundle of a WindowState, an Android Window and a DispatchLambda8 callback; all three
 * fields are fixed at construction.
 */
public final class WindowConfig {
    public final WindowState state;
    public final Window window;
    public final DispatchLambda8 callback;

    public WindowConfig(WindowState state, Window window, DispatchLambda8 callback) {
        this.state = state;
        this.window = window;
        this.callback = callback;
    }
}
