/*
 * Holds a list of items, previous and next API URLs, a total count and metadata.
 */
package unnamed

data class ShortDramaFeed(
    val items: List<*>,
    val prevApiUrl: String,
    val nextApiUrl: String,
    val totalCount: Int,
    val type: ShortDramaFeedType,
    val bandModel: String?,
    val abtestGroup: String?,
    val authGateInfoByCode: Map<*, *>?
)
