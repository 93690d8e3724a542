/*
 * Builds a verified certificate chain from the presented certificates, extending it one issuer at
 * a time from the first certificate. Each step prefers a trusted issuer from trustRootFinder and
 * falls back to a presented certificate that signed the current tail.
 */
package unnamed

import java.security.GeneralSecurityException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayDeque
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * 인증서 체인 정리 및 루트 인증서 찾기
 * 주어진 인증서 체인에서 신뢰할 수 있는 루트 인증서를 찾을 때 사용
 */
class CertificateChainCleaner(
    val trustRootFinder: CertificateTransformer
) : ChannelCards() {

    @Throws(SSLPeerUnverifiedException::class)
    override fun verifyPeers(hostname: String, chain: List<Certificate>): List<Certificate> {
        val queue = ArrayDeque(chain)
        val result = mutableListOf<Certificate>()

        // The first certificate seeds the chain; an empty list makes removeFirst throw
        // NoSuchElementException.
        result.add(queue.removeFirst())
        var foundTrustedCertificate = false

        // At most nine extension steps; for example leaf, intermediate and root take two: the
        // intermediate comes from the queue, the root from trustRootFinder, and the self-signed
        // root ends the loop.
        outer@ for (i in 0 until 9) {
            val toVerify = result[result.size - 1] as X509Certificate
            val issuer = trustRootFinder.transform(toVerify)
            if (issuer != null) {
                // Skips adding the issuer when the first certificate is itself the trusted one, so
                // it is not listed twice.
                if (result.size > 1 || toVerify != issuer) {
                    result.add(issuer)
                }
                // 자체 서명된 신뢰 인증서에 도달하면 체인 완성
                if (issuer.issuerDN == issuer.subjectDN) {
                    try {
                        issuer.verify(issuer.publicKey)
                        return result
                    } catch (e: GeneralSecurityException) {
                    }
                }
                foundTrustedCertificate = true

            } else {
                val iterator = queue.iterator()
                while (iterator.hasNext()) {
                    val candidate = iterator.next() as X509Certificate
                    if (toVerify.issuerDN != candidate.subjectDN) {
                        continue
                    }
                    try {
                        toVerify.verify(candidate.publicKey)
                    } catch (e: GeneralSecurityException) {
                        continue
                    }
                    // Removing the match keeps it from being picked again for a later step.
                    iterator.remove()
                    result.add(candidate)
                    continue@outer
                }
                // If no trusted issuer has been seen, the chain is rejected; otherwise it ends at
                // the last certificate linked.
                if (!foundTrustedCertificate) {
                    throw SSLPeerUnverifiedException("Failed to find a trusted cert that signed $toVerify")
                }
                return result
            }
        }

        throw SSLPeerUnverifiedException("Certificate chain too long: $result")
    }

    override fun equals(other: Any?): Boolean {
        return other === this || other is CertificateChainCleaner && other.trustRootFinder == trustRootFinder
    }

    override fun hashCode(): Int {
        return trustRootFinder.hashCode()
    }
}
