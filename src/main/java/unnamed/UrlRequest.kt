package unnamed

import android.net.Uri

/** A URL handed to the web screen's view model to be read as a [Uri]. */
class UrlRequest(val url: String?)

/** The URL of [request] as a Uri, or null when it is blank or does not parse. */
fun ProfileUpdater.parseUri(request: UrlRequest): Uri? {
    val url = request.url
    if (url.isNullOrBlank()) return null
    return runCatching { Uri.parse(url) }.getOrNull()
}
