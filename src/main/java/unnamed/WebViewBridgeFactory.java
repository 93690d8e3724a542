package unnamed;

/** Bound by ProviderFactory3 (case 181): holds what the binding passes in. */
public final class WebViewBridgeFactory {
    public final WebViewBridge webViewBridge;

    public WebViewBridgeFactory(WebViewBridge webViewBridge) {
        this.webViewBridge = webViewBridge;
    }
}
