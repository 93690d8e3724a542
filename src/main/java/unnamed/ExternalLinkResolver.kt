package unnamed

import android.net.Uri
import javax.inject.Inject

/** Makes the address of an external link from its service domain and path. */
class ExternalLinkResolver @Inject constructor() {
    fun resolve(key: ExternalLinkKey): Result<Uri> = runCatching { Uri.parse(serviceUrl(key.service.baseUrl, key.path)) }
}
