package unnamed

import java.net.InetAddress
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.Response

/** Which of the players' API clients a resolver serves (bindings 79, 90 and 92). */
sealed class SigningMode

object StreamSigningMode : SigningMode()

object MediaSigningMode : SigningMode()

object DownloadSigningMode : SigningMode()

/**
 * Resolves the players' API hosts through the system resolver and passes their requests on; holds the
 * device's identity sources and the client it serves.
 */
class DefaultRequestSigner(@JvmField val keySource: SigningKeySource, @JvmField val mode: SigningMode) : RequestSigner {
    override fun lookup(hostname: String): List<InetAddress> = Dns.SYSTEM.lookup(hostname)

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
