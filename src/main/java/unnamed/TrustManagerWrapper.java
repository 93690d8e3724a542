/*
 * Cleans a server certificate chain for a host by asking the platform X509TrustManagerExtensions
 * to verify it and return the trusted chain. A CertificateException from the check becomes an
 * SSLPeerUnverifiedException with the original exception as its cause. Equality and hashing use
 * the identity of the wrapped X509TrustManager, so two wrappers are equal only when they hold the
 * same manager instance.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class TrustManagerWrapper extends ChannelCards {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions extensions;

    public TrustManagerWrapper(X509TrustManager x509tm, X509TrustManagerExtensions ext) {
        trustManager = x509tm;
        extensions = ext;
    }

    @Override
    public List clean(String s, List l) {
        try {
            l.getClass();
            s.getClass();
            // Throws if the list holds any element that is not an X509Certificate, since the typed
            // array rejects it.
            X509Certificate[] arr = (X509Certificate[]) l.toArray(new X509Certificate[0]);
            try {
                // The auth type is fixed to RSA, and s is passed through as the host.
                List<X509Certificate> checked = extensions.checkServerTrusted(arr, "RSA", s);
                checked.getClass();
                return checked;
            } catch (CertificateException e) {
                SSLPeerUnverifiedException unverifiedException = new SSLPeerUnverifiedException(e.getMessage());
                unverifiedException.initCause(e);
                throw unverifiedException;
            }
        } catch (Throwable th) {
            // Rethrows any throwable unchanged, the SSLPeerUnverifiedException included, without
            // declaring it.
            throw sneakyThrow(th);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TrustManagerWrapper && ((TrustManagerWrapper)other).trustManager == trustManager;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(trustManager);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable escapes as is; the method never
        // returns.
        throw (T) thrown;
    }
}
