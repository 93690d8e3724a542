/*
 * Maps a paged watch-history response to the domain page. Null items become an empty list, and a
 * non-empty nextApiUrl marks that more pages follow.
 */
package unnamed

data class WatchHistoryPagingResponse(
    @JsonKey("items")
    private val items: List<WatchHistoryItemResponse>?,

    @JsonKey("nextApiUrl")
    private val nextApiUrl: String?,
) {
    fun toDomain(ref: EventDispatchReference): WatchHistoryPage {
        return WatchHistoryPage(
            (items ?: emptyList()).map {
                it.toWatchHistoryItem(ref)
            },
            !nextApiUrl.isNullOrEmpty(),
        )
    }
}
