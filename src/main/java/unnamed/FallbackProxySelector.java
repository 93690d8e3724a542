/*
 * Passes proxy selection and connection-failure reports to whatever ProxySelector is the JVM
 * default at call time. When no default is set, when the default returns null, or when it throws,
 * selection falls back to a single direct connection. The mode field picks a switch branch, but in
 * each method both branches run identical steps.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class FallbackProxySelector extends ProxySelector {
    public final int mode;

    public FallbackProxySelector(int i) {
        this.mode = i;
    }

    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
        switch (this.mode) {
            case 0:
                // The default is looked up on every call, not stored, so a later change of the
                // default takes effect; with no default, the failure report is dropped.
                ProxySelector defaultSelector = ProxySelector.getDefault();
                if (defaultSelector != null) {
                    defaultSelector.connectFailed(uri, socketAddress, iOException);
                }
                break;
            default:
                ProxySelector defaultSelector2 = ProxySelector.getDefault();
                if (defaultSelector2 != null) {
                    defaultSelector2.connectFailed(uri, socketAddress, iOException);
                }
                break;
        }
    }

    @Override
    public final List select(URI uri) {
        switch (this.mode) {
            case 0:
                try {
                    ProxySelector defaultSelector = ProxySelector.getDefault();
                    // Example: with no default installed, proxies stays null and the caller gets a
                    // one-element list holding Proxy.NO_PROXY.
                    Object proxies = defaultSelector != null ? defaultSelector.select(uri) : null;
                    if (proxies == null) {
                        proxies = CollectionsKt.listOf(new Proxy[]{Proxy.NO_PROXY});
                    }
                    return (List) proxies;
                } catch (Exception e) {
                    return CollectionsKt.listOf(new Proxy[]{Proxy.NO_PROXY});
                }
            default:
                try {
                    ProxySelector defaultSelector2 = ProxySelector.getDefault();
                    Object proxies2 = defaultSelector2 != null ? defaultSelector2.select(uri) : null;
                    if (proxies2 == null) {
                        proxies2 = CollectionsKt.listOf(new Proxy[]{Proxy.NO_PROXY});
                    }
                    return (List) proxies2;
                } catch (Exception e2) {
                    return CollectionsKt.listOf(new Proxy[]{Proxy.NO_PROXY});
                }
        }
    }
}
