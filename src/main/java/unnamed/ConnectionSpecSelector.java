/*
 * Picks the next connection spec in an ordered list that is compatible with a given SSL socket,
 * then narrows the socket's enabled protocols and cipher suites to match it. Each call resumes the
 * search from nextIndex, so repeated calls walk the list for successive attempts.
 * fallbackAvailable records whether a later compatible spec remains. When fallback is set and the
 * socket supports TLS_FALLBACK_SCSV, that suite is appended. The return value is the matched spec
 * from the list, not the narrowed copy applied to the socket.
 */
package unnamed;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpecSelector {

    public final List connectionSpecs;
    public int nextIndex;
    public boolean fallbackAvailable;
    public boolean fallback;

    public ConnectionSpecSelector(List connectionSpecs){
        connectionSpecs.getClass();
        this.connectionSpecs = connectionSpecs;
    }

    public final ConnectionSpec selectSpec(SSLSocket sslSocket) throws UnknownServiceException {

        sslSocket.getClass();

        ConnectionSpec connectionSpec = null;

        List connectionSpecs = this.connectionSpecs;
        int size = connectionSpecs.size();

        // Starts at nextIndex, not zero: with three specs where only the first and third fit, the
        // first call returns index 0 and sets nextIndex to 1, and the second returns index 2.
        for(int index = this.nextIndex; index < size; ++index) {
            ConnectionSpec candidate = (ConnectionSpec)connectionSpecs.get(index);
            if (candidate.isCompatible(sslSocket)) {
                this.nextIndex = index + 1;
                connectionSpec = candidate;
                break;
            }
        }

        if (connectionSpec == null) {
            boolean isFallback = this.fallback;
            String modes = String.valueOf(connectionSpecs);
            String protocols = Arrays.toString(sslSocket.getEnabledProtocols());
            String message = "Unable to find acceptable protocols. isFallback=" + isFallback + ", modes=" + modes + ", supported protocols=" + protocols;
            // Thrown when no spec from nextIndex onward fits; the message lists all specs and the
            // socket's enabled protocols.
            throw new UnknownServiceException(message);
        } else {
            int index = this.nextIndex;

            int remaining = connectionSpecs.size();

            boolean fallbackAvailable = false;
            // Scans the rest of the list without moving nextIndex, only to learn whether another
            // attempt could succeed.
            while(index < remaining) {
                ConnectionSpec candidate = (ConnectionSpec)connectionSpecs.get(index);
                if (candidate.isCompatible(sslSocket)) {
                    fallbackAvailable = true;
                    break;
                }
                index++;
            }

            this.fallbackAvailable = fallbackAvailable;
            boolean isFallback = this.fallback;
            String[] tlsVersions = connectionSpec.tlsVersionsAsString;
            String[] cipherSuites = connectionSpec.cipherSuitesAsString;

            String[] enabledProtocols;
            String[] cipherSuitesIntersection;
            if (tlsVersions != null) {
                enabledProtocols = sslSocket.getEnabledProtocols();
                // Keeps only the enabled protocols the spec allows; a null list in the spec keeps
                // all enabled protocols.
                enabledProtocols = IpAddressMatcher.intersectArrays(enabledProtocols, tlsVersions, ProtocolOrder.comparator());
            } else {
                enabledProtocols = sslSocket.getEnabledProtocols();
            }

            if (cipherSuites != null) {
                cipherSuitesIntersection = sslSocket.getEnabledCipherSuites();
                cipherSuitesIntersection = IpAddressMatcher.intersectArrays(cipherSuitesIntersection, cipherSuites, CipherOrder.COMPARATOR);
            } else {
                cipherSuitesIntersection = sslSocket.getEnabledCipherSuites();
            }

            String[] supportedCipherSuites = sslSocket.getSupportedCipherSuites();

            MultiSortComparator comparator = CipherOrder.COMPARATOR;

            String element = "TLS_FALLBACK_SCSV";

            byte[] emptyBytes = IpAddressMatcher.emptyBytes;

            int length = supportedCipherSuites.length;
            int fallbackScsvIndex = 0;

            // Linear search for TLS_FALLBACK_SCSV among the supported suites using the cipher
            // comparator; the index is -1 when it is absent.
            while(true) {
                if (fallbackScsvIndex >= length) {
                    fallbackScsvIndex = -1;
                    break;
                }

                if (comparator.compare(supportedCipherSuites[fallbackScsvIndex], element) == 0) {
                    break;
                }

                ++fallbackScsvIndex;
            }


            if (isFallback && fallbackScsvIndex != -1) {
                String fallbackScsv = supportedCipherSuites[fallbackScsvIndex];
                // Grows the array by one and puts the fallback suite last.
                cipherSuitesIntersection = Arrays.copyOf(cipherSuitesIntersection, cipherSuitesIntersection.length + 1);
                cipherSuitesIntersection[cipherSuitesIntersection.length - 1] = fallbackScsv;
            }

            // Copies the matched spec's settings but uses the socket-narrowed lists; only the
            // lists that come out non-null are applied to the socket.
            SpecBuilder builder= new SpecBuilder(0);
            builder.tls= connectionSpec.isTls;
            builder.cipherSuites= cipherSuites;
            builder.tlsVersions= tlsVersions;
            builder.supportsTlsExtensions= connectionSpec.supportsTlsExtensions;
            builder.withCipherSuites(Arrays.copyOf(cipherSuitesIntersection, cipherSuitesIntersection.length));
            builder.withTlsVersions(Arrays.copyOf(enabledProtocols, enabledProtocols.length));

            ConnectionSpec applied= builder.build();

            if (applied.tlsVersions() != null) {
                sslSocket.setEnabledProtocols(applied.tlsVersionsAsString);
            }

            if (applied.cipherSuites() != null) {
                sslSocket.setEnabledCipherSuites(applied.cipherSuitesAsString);
            }

            return connectionSpec;
        }

    }
}
