package unnamed

/** What to open: [id] of a content, channel or program ([type]), or the page at [url]. */
data class NavigationTarget(val id: String?, val url: String? = null, val type: String? = null)
