package unnamed

/**
 * Holds one page of the shorts feed: its items and categories, optional URLs for the next page and
 * for refresh, and auth-gate data.
 */
data class ShortsFeed(
    val items: List<Any?>,
    val nextApiUrl: String?,
    val threadId: String?,
    val categories: List<Any?>,
    val refreshApiUrl: String?,
    val bandModel: String?,
    val abtestGroup: String?,
    val authGateInfo: Map<Any?, Any?>?,
)
