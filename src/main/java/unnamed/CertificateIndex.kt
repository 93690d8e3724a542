package unnamed

import java.security.cert.X509Certificate

/** Finds the trusted certificate that issued a certificate. */
interface CertificateIndex {
    fun findIssuerCertificate(certificate: X509Certificate): X509Certificate?
}
