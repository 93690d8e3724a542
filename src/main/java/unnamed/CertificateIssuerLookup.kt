/*
 * Looks up the certificate that issued a given certificate, or returns null.
 */
package unnamed

import java.security.cert.X509Certificate

interface CertificateIssuerLookup {
    fun findIssuer(certificate: X509Certificate): X509Certificate?
}
