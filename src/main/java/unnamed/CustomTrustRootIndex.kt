/*
 * Looks up the trusted issuer of a certificate by invoking a supplied reflective Method on an
 * X509TrustManager and returning the trusted certificate of the TrustAnchor it yields.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

data class CustomTrustRootIndex(
    private val trustManager: X509TrustManager,
    private val findByIssuerAndSignatureMethod: Method,
) : CertificateIndex {

    override fun findIssuerCertificate(certificate: X509Certificate): X509Certificate? {
        try {
            val trustAnchor = findByIssuerAndSignatureMethod.invoke(
                trustManager,
                certificate,
            ) as TrustAnchor
            return trustAnchor.trustedCert
        } catch (e: IllegalAccessException) {
            // Failure to access the method is treated as fatal rather than as "no issuer".
            throw AssertionError("unable to get issues and signature", e)
        } catch (_: InvocationTargetException) {
            // An exception thrown inside the invoked lookup counts as no issuer found.
            return null
        }
    }
}
