package unnamed

/** A shorts item's like state: whether the viewer liked it and the count, both unknown when null. */
data class ShortsLikeInfo(val isLiked: Boolean?, val count: Int?)
