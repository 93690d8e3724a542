/*
 * Turns a wish page response into a WishHistory: null items become an empty list, and more pages
 * exist when nextApiUrl is non-empty.
 */
package unnamed

data class WishPagingResponse(
    @JsonField("items") private var items: List<WishItemResponse>?,
    @JsonField("nextApiUrl") private val nextApiUrl: String?
) {
    fun toPagingResult(tokenManager: EventDispatchReference): WishHistory {
        val items = items ?: emptyList()
        return WishHistory(
            items.map { it.toWish(tokenManager) },
            !(nextApiUrl == null || nextApiUrl.length == 0)
        )
    }
}
