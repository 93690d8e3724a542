package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Platform TLS support for one kind of socket: whether it applies, ALPN protocol selection.
 */
public interface TlsSocketAdapter {
    boolean isSupported(SSLSocket socket);

    String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException;

    void setProtocols(SSLSocket socket, String hostname, List protocols) throws IOException, NoSuchMethodException;

    boolean supportsAlpn();
}
