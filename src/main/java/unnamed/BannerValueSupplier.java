/*
 * Defers a static BannerJavascriptInterface call on the stored double until invoke runs.
 */
package unnamed;

import com.braze.ui.banners.jsinterface.BannerJavascriptInterface;

import kotlin.jvm.functions.Function0;

public final class BannerValueSupplier implements Function0 {

    public final int kind;
    public final double value;

    public BannerValueSupplier(int kind, double d) {
        this.kind = kind;
        this.value = d;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BannerJavascriptInterface.h(this.value);
            // Every kind other than 0 lands here, so e is the fallback.
            default:
                return BannerJavascriptInterface.e(this.value);
        }
    }
}
