/*
 * Bridges a WebView cookie callback to a suspended coroutine: on any result, whose value is
 * ignored, it flushes the cookie manager to persistent storage and then resumes the continuation
 * with Unit.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import kotlin.Unit;

public final class CookieFlushCallback implements ValueCallback {
    public final CookieManager cookieManager;
    public final CancellableContinuation continuation;

    public CookieFlushCallback(CookieManager cookieManager, CancellableContinuation continuation) {
        this.cookieManager = cookieManager;
        this.continuation = continuation;
    }

    @Override
    public final void onReceiveValue(Object value) {
        this.cookieManager.flush();
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
