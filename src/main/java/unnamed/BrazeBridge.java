/*
 * Exposes brazeEvent to JavaScript in a WebView under the name from getBridgeName, and wraps its
 * three strings in a SendEvent for eventListener; a null jsonEcid or channel throws before
 * anything is sent.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import kotlin.jvm.functions.Function1;

public final class BrazeBridge implements JsBridge {
    public Function1 eventListener;

    @Override
    public final String getBridgeName() {
        return "TvingBridge_AOS";
    }

    @JavascriptInterface
    public final void brazeEvent(String event, String jsonEcid, String channel) {
        jsonEcid.getClass();
        channel.getClass();
        this.eventListener.invoke(new SendEvent(event, jsonEcid, channel));
    }
}
