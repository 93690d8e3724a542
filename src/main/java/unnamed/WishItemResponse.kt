package unnamed

/** One wished-for content of the wish history page, as the BFF sends it; every field may be absent. */
class WishItemResponse {
    @JsonKey("code")
    private var code: String? = null

    @JsonKey("title")
    private var title: String? = null

    @JsonKey("imageUrl")
    private var imageUrl: String? = null

    @JsonKey("label")
    private var label: WatchHistoryLabelResponse? = null

    /** imageUrl goes through the mapper, as for watch history. */
    fun toWish(imageUrlMapper: EventDispatchReference): WishHistoryItem =
        WishHistoryItem(code, title, imageUrlMapper.invoke(imageUrl) as String, label?.toLabelVo())
}
