/*
 * Checks whether an SSLSocket is supported and builds a TlsSocketAdapter that configures it.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SocketPlatform {
    boolean isSupported(SSLSocket socket);

    TlsSocketAdapter configure(SSLSocket socket) throws NoSuchMethodException;
}
