/*
 * Checks a TLS peer's leaf certificate against the host name being connected to. verify screens
 * the name and hands the first peer certificate to matchesHostname. matchesHostname reads either
 * the IP-address or the DNS-name subject alternative names through getSubjectAltNames. DNS entries
 * go to matchesDnsName, which adds a trailing dot to both sides and allows one leading wildcard
 * label through matchesWildcardPattern. Unreadable alternative names, or a peer with no verified
 * certificates, end in false.
 */
package unnamed

import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession

object CertificateHostnameVerifier : HostnameVerifier {
    /**
     * GeneralName tag for dNSName entries, as returned by
     * X509Certificate.getSubjectAlternativeNames.
     */
    private const val TYPE_DNS_NAME = 2
    /**
     * GeneralName tag for iPAddress entries.
     */
    private const val TYPE_IP_ADDRESS = 7

    override fun verify(hostname: String, session: SSLSession): Boolean {
        // Only ASCII host names are accepted.
        if (hostname.length != hostname.toByteArray().size) {
            return false
        }
        return try {
            // A peer with no verified chain makes peerCertificates throw
            // SSLPeerUnverifiedException, an SSLException, which the catch below turns into false.
            val certificate = session.peerCertificates[0] as X509Certificate
            matchesHostname(hostname, certificate)
        } catch (e: SSLException) {
            false
        }
    }

    /**
     * Each alternative-name entry is a list of a GeneralName tag and its value. Entries whose tag
     * equals type are kept, and their second item is returned as a String. A certificate without
     * the extension gives null, mapped to an empty list, and so does a parse failure.
     */
    fun getSubjectAltNames(certificate: X509Certificate, type: Int): List<String> {
        return try {
            val names = certificate.subjectAlternativeNames ?: return emptyList()
            names
                .filterIsInstance<List<*>>()
                .filter { it.size >= 2 }
                .filter { it[0] == type }
                .mapNotNull { it[1] as String? }
        } catch (e: CertificateParsingException) {
            emptyList()
        }
    }

    fun matchesHostname(hostname: String, certificate: X509Certificate): Boolean {
        // When x1g.f.b accepts the name, only IP entries are consulted, and both the host and each
        // entry pass through dw5.b before the == comparison.
        return if (x1g.f.b(hostname)) {
            val normalizedHostname = dw5.b(hostname)
            val subjectIps = getSubjectAltNames(certificate, TYPE_IP_ADDRESS)

            if (subjectIps.isEmpty()) {
                return false
            }

            subjectIps.any { normalizedHostname == dw5.b(it) }
        } else {
            // The name is lower-cased only when every char is a single byte. A non-ASCII name
            // passed straight to this public method is compared unchanged.
            val lowercaseHostname = if (hostname.length == hostname.toByteArray().size) {
                hostname.lowercase(Locale.US)
            } else {
                hostname
            }

            val subjectDns = getSubjectAltNames(certificate, TYPE_DNS_NAME)
            // Only alternative names are read, so a certificate with no DNS entries never matches,
            // whatever its subject holds.
            if (subjectDns.isEmpty()) {
                return false
            }

            subjectDns.any { matchesDnsName(lowercaseHostname, it) }
        }
    }

    private fun matchesDnsName(hostname: String, pattern: String): Boolean {
        if (!validateDnsName(hostname) || !validateDnsName(pattern)) {
            return false
        }

        // Appending a dot makes "example.com" and "example.com." compare equal. The host was
        // already lower-cased by matchesHostname.
        val normalizedHostname = if (hostname.endsWith(".")) hostname else "$hostname."
        val normalizedPattern = if (pattern.endsWith(".")) pattern else "$pattern."
        val lowercasePattern = if (normalizedPattern.length == normalizedPattern.toByteArray().size) {
            normalizedPattern.lowercase(Locale.US)
        } else {
            normalizedPattern
        }

        return when {
            !lowercasePattern.contains("*") -> normalizedHostname == lowercasePattern
            // A starred pattern is accepted only as "*." followed by star-free labels, so
            // "a*.com." and "*.*.com." both give false.
            lowercasePattern.startsWith("*.") && lowercasePattern.indexOf('*', 1) == -1 ->
                matchesWildcardPattern(normalizedHostname, lowercasePattern)
            else -> false
        }
    }

    private fun validateDnsName(name: String): Boolean {
        // Rejects empty names, a leading dot and a trailing double dot, so ".com" and "a.com.."
        // never match.
        return name.isNotEmpty() &&
               !name.startsWith(".") &&
               !name.endsWith("..")
    }

    private fun matchesWildcardPattern(hostname: String, pattern: String): Boolean {
        // A host shorter than the pattern leaves nothing for the star to cover, and a bare "*."
        // (from pattern "*") is refused outright.
        if (hostname.length < pattern.length || "*." == pattern) {
            return false
        }

        val suffix = pattern.substring(1)
        if (!hostname.endsWith(suffix)) {
            return false
        }

        val suffixStart = hostname.length - suffix.length
        // The star covers exactly one label, so no dot may come before the suffix. For
        // "a.example.com." against "*.example.com.", suffixStart is 1 and index 0 holds no dot, so
        // it matches. For "a.b.example.com.", suffixStart is 3 and a dot sits at index 1, so it
        // fails.
        return suffixStart <= 0 || hostname.lastIndexOf('.', suffixStart - 1) == -1
    }
}
