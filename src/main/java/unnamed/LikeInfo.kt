package unnamed

/** A short drama item's like block: whether the viewer liked it and the like count, null when absent. */
data class LikeInfo(
    @Aliases("isLiked") val isLiked: Boolean? = null,
    @Aliases("count") val count: Int? = null,
)
