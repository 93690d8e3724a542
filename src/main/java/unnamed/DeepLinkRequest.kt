package unnamed

import android.os.Bundle

/** A request to open an address inside the app: its url or query, title and how it came. */
data class DeepLinkRequest(
    val url: String?,
    val query: String?,
    val title: String?,
    val referrer: String?,
    val fromExternal: Boolean,
    val extras: Bundle?,
    val source: String?,
)
