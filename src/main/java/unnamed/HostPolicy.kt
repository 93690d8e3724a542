package unnamed

import android.net.Uri
import javax.inject.Inject

/** Web links the app opens as its own: http(s) links to one of its service domains. */
class HostPolicy @Inject constructor() {
    fun isAllowed(scheme: String?, host: String?): Boolean =
        (scheme == "https" || scheme == "http") && host != null &&
            ServiceDomain.values().any { Uri.parse(it.baseUrl).host.equals(host, ignoreCase = true) }
}
