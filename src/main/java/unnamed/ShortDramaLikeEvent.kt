package unnamed

/** Likes (likeYn true) or unlikes the current short drama episode. */
data class ShortDramaLikeEvent(val likeYn: Boolean)
