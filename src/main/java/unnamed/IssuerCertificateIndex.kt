package unnamed

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

/**
 * An in-memory [CertificateIssuerLookup] backed by a fixed set of signer certificates.
 *
 * Candidates are indexed by their own subject DN and looked up by the issuer DN
 * of the certificate passed to [findIssuer].
 */
class IssuerCertificateIndex(vararg certificates: X509Certificate) : CertificateIssuerLookup {

    /**
     * Several certificates can share a subject DN, so each key holds a set, and duplicate
     * certificates collapse into one entry.
     */
    private val certificatesBySubject: Map<X500Principal, Set<X509Certificate>> =
        certificates.groupBy { it.subjectX500Principal }
            .mapValues { it.value.toSet() }

    /**
     * Returns null when no candidate's subject equals this certificate's issuer DN, or when none
     * of their keys verifies its signature.
     */
    override fun findIssuer(certificate: X509Certificate): X509Certificate? {
        val candidates = certificatesBySubject[certificate.issuerX500Principal] ?: return null
        // Set iteration order decides which issuer wins when more than one key verifies.
        return candidates.firstOrNull { candidate ->
            try {
                certificate.verify(candidate.publicKey)
                true
            } catch (_: Exception) {
                // Not actually this certificate's issuer; keep looking.
                false
            }
        }
    }

    /**
     * Two indexes are equal when they group the same certificates under the same subjects,
     * whatever order they were passed in.
     */
    override fun equals(other: Any?): Boolean =
        other === this ||
            (other is IssuerCertificateIndex && other.certificatesBySubject == certificatesBySubject)

    override fun hashCode(): Int = certificatesBySubject.hashCode()
}
