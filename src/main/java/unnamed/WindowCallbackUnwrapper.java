/*
 * A Runnable that either binds the holder to a view's window or undoes a window-callback wrap. To
 * undo a wrap, it restores the callback recorded before wrapping, using the holder's map from
 * window to original callback.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WindowCallbackUnwrapper implements Runnable {
    public final boolean unwrap;
    public final MediaSourceProvider callbackHolder;
    public final View view;

    public WindowCallbackUnwrapper(boolean unwrap, MediaSourceProvider callbackHolder, View view) {
        this.unwrap = unwrap;
        this.callbackHolder = callbackHolder;
        this.view = view;
    }

    @Override
    public final void run() {
        View $this$updateWrapping = this.view;
        // When unwrap is true, the method delegates to bindToWindow and skips the restore logic
        // below.
        if (this.unwrap) {
            this.callbackHolder.bindToWindow($this$updateWrapping);
            return;
        }
        Window window = WindowLookup.findWindow($this$updateWrapping);
        if (window != null) {
            Map origins = (LinkedHashMap) this.callbackHolder.drmSessionManager;
            if (origins.containsKey(window)) {
                // The map entry is removed whenever the window has one, even if the callback then
                // turns out not to be a CallbackWrapper and is left in place.
                Window.Callback origin = (Window.Callback)origins.remove(window);
                Window.Callback winCallback = window.getCallback();
                // The callback is restored only when the window's current callback is a
                // CallbackWrapper.
                if (winCallback instanceof CallbackWrapper) {
                    // A PlaceholderCallback stands for "no original callback", so it is restored
                    // as null.
                    if (origin instanceof PlaceholderCallback) {
                        origin = null;
                    }
                    window.setCallback(origin);
                    ((ErrorReporter2)this.callbackHolder.loadErrorPolicy).debug("Unwrapped window callback");
                }
            }
        }
    }
}
