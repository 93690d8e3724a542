/*
 * Feature flag whose availability check depends on mode. Mode 0 requires base availability and
 * MULTI_PROCESS support, and then asks the provider statics whether multi-process is enabled. Any
 * other mode returns base availability only when MULTI_PROFILE is supported, and false otherwise.
 * The constructor passes 2 to the base.
 */
package unnamed;

public final class WebViewFeatureFlag extends FeatureFlag2 {
    public final int mode;

    public WebViewFeatureFlag(String name, String label, int mode) {
        this.mode = mode;
        super(name, label, 2);
    }

    @Override
    public final boolean isAvailable() {
        int mode = this.mode;
        boolean available = false;
        switch (mode) {
            case 0:
                if (super.isAvailable() && WebViewFeatures.isFeatureSupported("MULTI_PROCESS")) {
                    boolean initialized = WebViewGlue.initialized;
                    // Once MULTI_PROCESS is reported, a WebView lacking the matching API feature
                    // throws here instead of returning false.
                    if (!ApiFeatures.multiProcess.isSupportedByWebView()) {
                        throw ApiFeatures.unsupportedOperation();
                    }
                    available = WebViewProviderHolder.provider.getStatics().isMultiProcessEnabled();
                }
                return available;
            default:
                return WebViewFeatures.isFeatureSupported("MULTI_PROFILE") ? super.isAvailable() : available;
        }
    }
}
