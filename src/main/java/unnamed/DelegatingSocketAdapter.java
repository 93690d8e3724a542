/*
 * Forwards TLS socket protocol calls to an adapter that the SocketPlatform builds from the first
 * supported socket it sees. getSelectedProtocol and setProtocols both go through getDelegate,
 * which is synchronized so concurrent callers do not build the delegate twice. Until a supported
 * socket arrives, getSelectedProtocol returns null and setProtocols does nothing.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSocketAdapter implements TlsSocketAdapter {
    public TlsSocketAdapter delegate;
    public final SocketPlatform platform;

    public DelegatingSocketAdapter(SocketPlatform socketPlatform) {
        this.platform = socketPlatform;
    }

    // Creates the delegate lazily the first time a supported socket is seen.
    public final synchronized TlsSocketAdapter getDelegate(SSLSocket sSLSocket) throws NoSuchMethodException {
        // Once set, the delegate is reused for every later socket, including one the platform
        // would not support.
        if (this.delegate == null && this.platform.isSupported(sSLSocket)) {
            this.delegate = this.platform.configure(sSLSocket);
        }
        return this.delegate;
    }

    @Override
    public final boolean isSupported(SSLSocket sSLSocket) {
        return this.platform.isSupported(sSLSocket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sSLSocket) throws NoSuchMethodException {
        TlsSocketAdapter delegate2 = getDelegate(sSLSocket);
        if (delegate2 != null) {
            return delegate2.getSelectedProtocol(sSLSocket);
        }
        return null;
    }

    @Override
    public final void setProtocols(SSLSocket sSLSocket, String str, List list) throws IOException, NoSuchMethodException {
        // A null protocol list throws here, even when no delegate exists yet.
        list.getClass();
        TlsSocketAdapter delegate2 = getDelegate(sSLSocket);
        if (delegate2 != null) {
            delegate2.setProtocols(sSLSocket, str, list);
        }
    }

    @Override
    public final boolean supportsAlpn() {
        return true;
    }
}
