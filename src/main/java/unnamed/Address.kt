/*
 * Describes where and how to connect: the host and port become an httpUrl whose scheme follows
 * whether an SSL socket factory is given, and the other settings are kept as passed, with the
 * protocol and connection-spec lists copied into immutable lists. Equality is split in two, so
 * callers can ask whether two addresses share every setting apart from the host name.
 */
package unnamed

import java.net.ProxySelector
import javax.net.SocketFactory
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory

/**
 * A specification for a stream of bytes including the destination's host name and port number, an
 * optional proxy server, and the protocol versions supported.
 *
 * Instances of this class are immutable.
 */
class Address(
        uriHost: String,
        port: Int,
        val url: DnsResolver,
        val socketFactory: SocketFactory,
        val sslSocketFactory: SSLSocketFactory?,
        val hostnameVerifier: HostnameVerifier?,
        val certificatePinner: CertificatePinner?,
        val proxyAuthenticator: Authenticator,
        protocols: List<Protocol>,
        connectionSpecs: List<ConnectionSpec>,
        val proxySelector: ProxySelector
) {
    val protocols = protocols.toImmutableList()
    val connectionSpecs = connectionSpecs.toImmutableList()
    val httpUrl: RequestUrlHolder

    init {
        val builder = ParamsBuilder()
        // A non-null sslSocketFactory selects "https", otherwise "http", so port 443 with a
        // factory yields an https URL on port 443.
        builder.scheme(if (sslSocketFactory != null) "https" else "http")
        builder.host(uriHost)
        builder.port(port)
        this.httpUrl = builder.build()
    }

    /**
     * Compares every setting and the port but not the host, so two addresses that differ only in
     * host name match here while equals tells them apart.
     */
    fun equalsNonHost(other: Address): Boolean {
        return this.url == other.url &&
                this.proxyAuthenticator == other.proxyAuthenticator &&
                this.protocols == other.protocols &&
                this.connectionSpecs == other.connectionSpecs &&
                this.proxySelector == other.proxySelector &&
                this.sslSocketFactory == other.sslSocketFactory &&
                this.hostnameVerifier == other.hostnameVerifier &&
                this.certificatePinner == other.certificatePinner &&
                this.httpUrl.port == other.httpUrl.port
    }

    override fun equals(other: Any?): Boolean {
        if (other is Address) {
            return httpUrl == other.httpUrl && equalsNonHost(other)
        }
        return false
    }

    override fun hashCode(): Int {
        var result = 17
        // Mixes the same fields that equals compares, multiplying by 31 at each step; the nullable
        // factory, verifier and pinner contribute 0 when null.
        result = 31 * result + httpUrl.url.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + proxyAuthenticator.hashCode()
        result = 31 * result + protocols.hashCode()
        result = 31 * result + connectionSpecs.hashCode()
        result = 31 * result + proxySelector.hashCode()
        result = 31 * result // no explicit proxy
        result = 31 * result + sslSocketFactory.hashCode()
        result = 31 * result + hostnameVerifier.hashCode()
        result = 31 * result + certificatePinner.hashCode()
        return result
    }

    override fun toString(): String {
        return "Address{" + httpUrl.host + ":" + httpUrl.port + ", proxySelector=" + proxySelector + "}"
    }
}
