/*
 * Holds a Context, a WebSessionManager and BridgeCallbacks in public final fields set once by the
 * constructor; it has no behaviour, and WebViewBridgeFactory holds one.
 */
package unnamed;

import android.content.Context;

/** Bound by ProviderFactory3 (case 182): holds what the binding passes in. */
public final class WebViewBridge {
    public final Context context;
    public final WebSessionManager webSessionManager;
    public final BridgeCallbacks bridgeCallbacks;

    public WebViewBridge(Context context, WebSessionManager webSessionManager, BridgeCallbacks bridgeCallbacks) {
        this.context = context;
        this.webSessionManager = webSessionManager;
        this.bridgeCallbacks = bridgeCallbacks;
    }
}
