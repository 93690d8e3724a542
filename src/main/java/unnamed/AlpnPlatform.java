/*
 * Abstracts platform-specific ALPN handling on SSL sockets: checking support, offering protocols
 * for a hostname, and reading back the selected protocol.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface AlpnPlatform {

   boolean isSupported(SSLSocket sslSocket);

   boolean isAvailable();

   String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException;

   void setProtocols(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException;

}
